package jp.co.valvilio.sdtd.user.provider;

import android.text.TextUtils;

import java.util.Set;

/**
 * RAE認証プロバイダのビルダー.
 */

public class RaeAuthProviderBuilder {
	/**
	 * スコープをコンマ区切りの文字列に連結します.
	 *
	 * @param scopes スコープ
	 * @return 連結された文字列
	 */
	static String joinScopes(Set<String> scopes) {
		StringBuilder builder = new StringBuilder();
		for (String scope : scopes) {
			// The comma goes before every scope except the first, so {a,b} becomes a,b and an
			// empty set becomes an empty string.
			if (builder.length() != 0) {
				builder.append(",");
			}
			builder.append(scope);
		}
		return builder.toString();
	}

	/**
	 * トークンタイプ.
	 */
	RaeAuthProvider.TokenType tokenType = null;

	/**
	 * RAE OAuthエンドポイントのドメイン.
	 */
	String domain = "https://auth.example";

	/**
	 * クライアントID.
	 */
	String clientId;

	/**
	 * クライアントシークレット.
	 */
	String clientSecret;

	/**
	 * 認証のスコープの一覧.
	 */
	Set<String> scopes;

	/**
	 * キャッシュによるアクセストークンの有効期限の有無.
	 */
	boolean trackExpiry = true;

	/**
	 * リフレッシュトークンによるアクセストークンのリフレッシュの可否.
	 */
	boolean canRefresh = true;

	/**
	 * 期限前でも期限切れと扱う秒数.
	 */
	int expiryMargin = 60;

	/**
	 * トークンAPIドメインを指定します.
	 *
	 * @param apiDomain トークンAPIドメイン
	 * @return このインスタンス
	 */
	public RaeAuthProviderBuilder setDomain(String apiDomain) {
		domain = apiDomain;
		return this;
	}

	/**
	 * クライアントIDとクライアントシークレットを指定します.
	 *
	 * @param id     クライアントID
	 * @param secret クライアントシークレット
	 * @return このインスタンス
	 */
	public RaeAuthProviderBuilder setClientCredentials(String id, String secret) {
		clientId = id;
		clientSecret = secret;
		return this;
	}

	/**
	 * スコープを設定します.
	 *
	 * @param scopes スコープのリスト
	 * @return このインスタンス
	 */
	public RaeAuthProviderBuilder setScopes(Set<String> scopes) {
		// The set is stored as given; RaeAuthProvider copies it, so later changes to it do not
		// affect a built provider.
		this.scopes = scopes;
		return this;
	}

	/**
	 * トークンタイプの設定をします.
	 *
	 * @param tokenType トークンタイプ
	 * @return このインスタンス
	 */
	public RaeAuthProviderBuilder setTokenType(RaeAuthProvider.TokenType tokenType) {
		this.tokenType = tokenType;
		return this;
	}

	/**
	 * 認証プロバイダーを構築します.
	 *
	 * @return 認証プロバイダ
	 * @throws IllegalArgumentException 必要なパラメータが抜け落ちている場合
	 */
	public RaeAuthProvider build() {
		if (TextUtils.isEmpty(domain)) {
			throw new IllegalArgumentException("Domain not set");
		}
		if (TextUtils.isEmpty(clientId)) {
			throw new IllegalArgumentException("Client-Id not set");
		}
		if (TextUtils.isEmpty(clientSecret)) {
			throw new IllegalArgumentException("Client-Secret not set");
		}
		if (tokenType == null) {
			throw new IllegalArgumentException("Tokentype not set");
		}
		// An empty set passes this check; only null is rejected.
		if (scopes == null) {
			throw new IllegalArgumentException("Scope not set");
		}
		return new RaeAuthProvider(this);
	}
}
