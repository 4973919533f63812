package com.seldedex.ma2.messaging

import java.net.URL

/**
 * アプリ内メッセージの URL をアプリが自分で開くかどうか. 開かないときは SDK がブラウザで開く.
 */
interface NautilusTransactionListener {
    fun isAppHandlingTransactUrl(url: URL): Boolean
    fun transactUrl(url: URL)
}
