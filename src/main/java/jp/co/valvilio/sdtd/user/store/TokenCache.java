/*
 * Storage contract for TokenData entries keyed by tokenId.
 */
package jp.co.valvilio.sdtd.user.store;

import java.util.List;

public interface TokenCache {

    List<TokenData> getAll();

    TokenData get(String tokenId);

    void save(TokenData tokenData);

    void clear();

    void delete(String tokenId);
}
