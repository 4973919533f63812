package jp.co.valvilio.sdtd.user.provider;

/**
 * 認証の結果を保持するクラスです.
 */
public final class AuthResult {
	/**
	 * データ.
	 */
	private final Object data;

	/**
	 * アクセストークン.
	 */
	private final String accessToken;

	/**
	 * 有効期限(絶対時間).
	 */
	private final long expiresAt;

	/**
	 * コンストラクタ.
	 *
	 * @param accessToken アクセストークン
	 * @param expiresAt   期限切れ時刻(絶対時間)
	 * @param data        データ
	 */
	public AuthResult(String accessToken, long expiresAt, Object data) {
		this.data = data;
		this.accessToken = accessToken;
		this.expiresAt = expiresAt;
	}

	/**
	 * アクセストークンを取得します.
	 *
	 * @return アクセストークン
	 */
	public final String getAccessToken() {
		return accessToken;
	}

	/**
	 * 期限切れ時刻を取得します.
	 *
	 * @return 期限切れ時刻
	 */
	public final long getExpiresAt() {
		return expiresAt;
	}

	/**
	 * データを取得します.
	 *
	 * @return データ
	 */
	public final Object getData() {
		return data;
	}
}
