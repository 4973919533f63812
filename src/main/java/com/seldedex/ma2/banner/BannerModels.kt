package com.seldedex.ma2.banner

import org.json.JSONObject

/** バナーカテゴリ. alias はアプリがカテゴリを見分けるための名前 */
class BannerCategory internal constructor(val categoryId: Int, val alias: String?, val name: String?)

/** Web へのリンク. flgUseCid が true ならアプリが会員IDを付けて開く */
class BannerWebLink internal constructor(val linkUrl: String?, val appBrowserTitle: String?, val flgUseCid: Boolean?)

/** アプリ内の画面へのリンク. params の解釈はアプリに任せる */
class BannerAppLink internal constructor(val params: String?)

class Banner internal constructor(
    val bannerId: Int,
    val imageUrl: String?,
    val linkType: BannerLinkType,
    val webLink: BannerWebLink?,
    val appLink: BannerAppLink?
) {
    /**
     * A missing or unknown "linkType" becomes NONE.
     */
    internal constructor(json: JSONObject, linkType: BannerLinkType = BannerLinkType.of(json.optString("linkType"))) : this(
        json.getInt("bannerId"),
        json.optString("imageUrl").ifEmpty { null },
        linkType,
        if (linkType == BannerLinkType.EXTERNAL || linkType == BannerLinkType.INTERNAL) BannerWebLink(
            json.optString("linkUrl").ifEmpty { null },
            json.optString("appBrowserTitle").ifEmpty { null },
            if (json.has("flgUseCid")) json.getBoolean("flgUseCid") else null
        ) else null,
        if (linkType == BannerLinkType.APP) BannerAppLink(json.optString("appLinkParams").ifEmpty { null }) else null
    )
}

enum class BannerLinkType {
    NONE, EXTERNAL, INTERNAL, APP;

    internal companion object {
        /**
         * Matching is case-sensitive; any other value is NONE.
         */
        fun of(value: String): BannerLinkType = when (value) {
            "external" -> EXTERNAL
            "internal" -> INTERNAL
            "app" -> APP
            else -> NONE
        }
    }
}

/** バナー API がエラーを返したときの内容 */
class BannerApiError internal constructor(val errorCode: String, val errorMessage: String)
