package jp.co.valvilio.sdtd.user.provider;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

/**
 * この認証プロバイダはトークンは取得しません.
 * RAEEngineの認証ページのURLを構築します.
 */
public final class WebAuthProvider {
	/**
	 * ビルダー.
	 */
	public static final class Builder {
		/**
		 * ホスト.
		 */
		private String host;

		/**
		 * クライアントID.
		 */
		private String clientId;

		/**
		 * リダイレクトURI.
		 */
		private String redirectUri;

		/**
		 * 範囲.
		 */
		private Set<String> scopes;

		/**
		 * サービスID.
		 */
		private String serviceId;

		/**
		 * クライアントIDを設定します.
		 *
		 * @param clientId クライアントID
		 * @return このインスタンス
		 */
		public final Builder setClientId(String clientId) {
			this.clientId = clientId;
			return this;
		}

		/**
		 * 範囲を設定します.
		 *
		 * @param scopes 範囲
		 * @return このインスタンス
		 */
		public final Builder setScopes(Set<String> scopes) {
			this.scopes = scopes;
			return this;
		}

		/**
		 * 認証プロバイダを構築します.
		 *
		 * @return 認証プロバイダ
		 */
		public final WebAuthProvider build() {
			// Host, redirect URI and service id are not checked, so they may be null when
			// getAuthorizeUrl runs.
			if (TextUtils.isEmpty(clientId)) {
				throw new IllegalArgumentException("Client-Id not set");
			}
			if (scopes == null) {
				throw new IllegalArgumentException("Scope not set");
			}
			return new WebAuthProvider(this);
		}

		/**
		 * ホストを指定します.
		 *
		 * @param host ホスト
		 * @return このインスタンス
		 */
		public final Builder setHost(String host) {
			this.host = host;
			return this;
		}

		/**
		 * リダイレクトURIを設定します.
		 *
		 * @param redirectUri リダイレクトURI
		 * @return このインスタンス
		 */
		public final Builder setRedirectUri(String redirectUri) {
			this.redirectUri = redirectUri;
			return this;
		}

		/**
		 * サービスIDを設定します.
		 *
		 * @param serviceId サービスID
		 * @return このインスタンス
		 */
		public final Builder setServiceId(String serviceId) {
			this.serviceId = serviceId;
			return this;
		}
	}

	/**
	 * クライアントID.
	 */
	private final String clientId;

	/**
	 * 範囲.
	 */
	private final Set<String> scopes;

	/**
	 * ホスト名.
	 */
	private final String host;

	/**
	 * リダイレクトURI.
	 */
	private final String redirectUri;

	/**
	 * サービスID.
	 */
	private final String serviceId;

	/**
	 * コンストラクタ.
	 *
	 * @param builder ビルダー
	 */
	private WebAuthProvider(Builder builder) {
		this.clientId = builder.clientId;
		// The set is kept by reference, so changes the caller makes to it later appear in URLs
		// built afterwards.
		this.scopes = builder.scopes;
		this.host = builder.host;
		this.redirectUri = builder.redirectUri;
		this.serviceId = builder.serviceId;
	}

	/**
	 * 認証URLを返します.
	 *
	 * @return 認証URL
	 */
	public final String getAuthorizeUrl() {
		return (new Uri.Builder())
				.scheme("https")
				.authority(host)
				.path("engine/authorize")
				.appendQueryParameter("client_id", clientId)
				.appendQueryParameter("scope", TextUtils.join(",", scopes))
				.appendQueryParameter("redirect_uri", redirectUri)
				.appendQueryParameter("response_type", "code")
				.appendQueryParameter("service_id", serviceId)
				.appendQueryParameter("mobile", "true")
				.appendQueryParameter("contact_info_required", "false")
				.build()
				.toString();
	}

	/**
	 * リダイレクトURIを取得します.
	 *
	 * @return リダイレクトURI
	 */
	public final String getRedirectUri() {
		return redirectUri;
	}
}
