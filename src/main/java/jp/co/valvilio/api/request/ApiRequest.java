/*
 * Builds a Volley request from mutable parts (method, URL, headers, query and body parameters) and
 * turns the raw response into a typed result plus an optional cache entry. Subclasses fill these
 * parts through the protected setters and implement parseResponse(String). Volley then reads
 * getUrl, getHeaders and getBody, and calls parseNetworkResponse, which decodes the bytes using
 * the response charset, runs the subclass parser and builds a cache entry according to the chosen
 * CachingStrategy. Every failure during parsing becomes an error response rather than a thrown
 * exception, and the public configuration methods return this so calls can be chained.
 */
package jp.co.valvilio.api.request;

import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class ApiRequest<T> extends Request<T> {

    /**
     * These durations are in seconds, matching the unit setCachingTtl expects: MIN is 60, HOUR is
     * 3600 and DAY is 86400.
     */
    public static final long MIN = 60;
    public static final long HOUR = MIN * 60;
    public static final long DAY = HOUR * 24;

    /**
     * NEVER stores nothing. SERVER uses the Expires or Cache-Control headers when present and
     * otherwise falls back to the manual values. MANUAL always uses the TTLs and ETag set on this
     * request.
     */
    public enum CachingStrategy {
        NEVER, SERVER, MANUAL;
    }

    /**
     * Evaluated per instance, so log lines carry the concrete subclass name rather than
     * ApiRequest.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * getMethod and the cache key read only this field, which is set only by setMethod; it starts
     * at 0, which is Volley's GET.
     */
    private int mMethod;
    /**
     * Starts empty and is built up by setUrl, setDomain and setUrlPath; query parameters are kept
     * separately and merged in by getOriginUrl.
     */
    private Uri mUrl = Uri.EMPTY;
    private String mRedirectUrl = null;
    private Map<String, String> mHeaderParams = new HashMap<>();
    /**
     * May hold several entries with the same name. setQueryParam replaces all of them, while
     * appendQueryParam adds another.
     */
    private List<Param> mQueryParams = new ArrayList<>();
    private List<Param> mBodyParams = new ArrayList<>();
    private final Response.Listener<T> mListener;
    private long mTtl = 0;
    private long mSoftTtl = 0;
    private String mETag = null;
    private CachingStrategy mCachingStrategy = CachingStrategy.SERVER;
    private Priority mPriority = Priority.NORMAL;
    private String mCacheKeySuffix = "";
    /**
     * Computed lazily on the first getCacheKey call and then frozen, unless setCacheKey replaces
     * it.
     */
    private String mCacheKey;

    /**
     * Uses GET with an empty URL, so the subclass is expected to supply the URL and method through
     * the setters.
     */
    public ApiRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, "", listener, errorListener);
    }

    public ApiRequest(int method, String url, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    public ApiRequest<T> queue(RequestQueue queue) {
        queue.add(this);
        return this;
    }

    public ApiRequest<T> setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public ApiRequest<T> setTag(Object tag) {
        return (ApiRequest<T>) super.setTag(tag);
    }

    @Override
    public ApiRequest<?> setRetryPolicy(RetryPolicy policy) {
        return (ApiRequest<T>) super.setRetryPolicy(policy);
    }

    /**
     * Decodes the body using the charset name; an unknown name throws
     * UnsupportedEncodingException, which parseNetworkResponse turns into a ParseError.
     */
    protected T parseResponse(NetworkResponse networkResponse) throws Exception {
        return parseResponse(new String(networkResponse.data,
                getResponseCharset(networkResponse).name()));
    }

    protected abstract T parseResponse(String responseContent) throws Exception;

    /**
     * A null value removes the header instead of storing null, so getHeaders never contains null
     * values.
     */
    protected void setHeader(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }

        if (value == null) {
            removeHeader(name);
        } else {
            mHeaderParams.put(name, value);
        }
    }

    public void removeHeader(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }

        mHeaderParams.remove(name);
    }

    protected void setUrl(String url) {
        mUrl = Uri.parse(url);
    }

    protected void setMethod(int method) {
        mMethod = method;
    }

    /**
     * Replaces only the path and keeps the scheme, authority and any query already present in
     * mUrl.
     */
    protected void setUrlPath(String path) {
        mUrl = mUrl.buildUpon().path(path).build();
    }

    protected void setDomain(String domain) {
        mUrl = mUrl.buildUpon().scheme(Uri.parse(domain).getScheme()).authority(
                Uri.parse(domain).getAuthority()).build();
    }

    /**
     * Removes every existing entry with this name first; a null value therefore just deletes the
     * parameter.
     */
    protected void setBodyParam(String name, Object value) {
        removeBodyParam(name);

        if (value != null) {
            appendBodyParam(name, String.valueOf(value));
        }
    }

    protected void appendBodyParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }

        mBodyParams.add(new Param(name, String.valueOf(value)));
    }

    protected void removeBodyParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }

        removeParam(mBodyParams, name);
    }

    protected void setQueryParam(String name, Object value) {
        removeQueryParam(name);

        if (value != null) {
            appendQueryParam(name, String.valueOf(value));
        }
    }

    protected void appendQueryParam(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        } else if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }

        mQueryParams.add(new Param(name, String.valueOf(value)));
    }

    protected void removeQueryParam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }

        removeParam(mQueryParams, name);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns a read-only view over the live map, so later setHeader calls show through it.
        return Collections.unmodifiableMap(mHeaderParams);
    }

    @Override
    public int getMethod() {
        return mMethod;
    }

    @Override
    public String getUrl() {
        return mRedirectUrl != null ? mRedirectUrl : getOriginUrl();
    }

    @Override
    public void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * With no body parameters this returns null, so no body is sent. Otherwise it form-encodes
     * them in insertion order.
     */
    @Override
    public byte[] getBody() {
        if (mBodyParams.isEmpty()) {
            return null;
        } else {
            return encodeParameters(mBodyParams, getParamsEncoding());
        }
    }

    /**
     * Body data comes only from the body parameter list through getBody, so the map-based Volley
     * hook is blocked.
     */
    @Override
    protected Map<String, String> getParams() {
        throw new UnsupportedOperationException("Not supported");
    }

    public synchronized String getCacheKey() {
        if (mCacheKey == null) {
            mCacheKey = mMethod + ":" + getOriginUrl() + ":" + mCacheKeySuffix;
        }
        return mCacheKey;
    }

    /**
     * Rebuilds the URL on each call, appending every query parameter in insertion order after any
     * query already present in mUrl. Unlike getUrl, it ignores the redirect URL.
     */
    public String getOriginUrl() {
        Uri.Builder builder = mUrl.buildUpon();
        for (Param param : mQueryParams) {
            builder.appendQueryParameter(param.name, param.value);
        }
        return builder.build().toString();
    }

    /**
     * Replaces the computed key outright, including one already cached by getCacheKey.
     */
    public ApiRequest<T> setCacheKey(String cacheKey) {
        if (cacheKey == null) {
            throw new NullPointerException();
        }

        mCacheKey = cacheKey;
        return this;
    }

    public ApiRequest<T> setCacheKeySuffix(String cacheKeySuffix) {
        mCacheKeySuffix = cacheKeySuffix;
        return this;
    }

    public ApiRequest<T> setCachingStrategy(CachingStrategy strategy) {
        mCachingStrategy = strategy;
        return this;
    }

    public ApiRequest<T> setCachingTtl(long second) {
        return setCachingTtl(second, second);
    }

    /**
     * Any TTL call switches the strategy to MANUAL, overriding an earlier setCachingStrategy. For
     * example, (HOUR, MIN) keeps the entry for 3600 s and marks it for refresh after 60 s.
     */
    public ApiRequest<T> setCachingTtl(long ttlInSecond, long softTtlInSecond) {
        mTtl = ttlInSecond;
        mSoftTtl = softTtlInSecond;
        return setCachingStrategy(CachingStrategy.MANUAL);
    }

    public ApiRequest<T> setCachingETag(String eTag) {
        mETag = eTag;
        return setCachingStrategy(CachingStrategy.MANUAL);
    }

    /**
     * Scans the Content-Type parameters after the first ';' for an exact lowercase "charset" key
     * and strips any quotes. For example, text/html; charset="Shift_JIS" yields Shift_JIS. An
     * invalid or unsupported name is logged and skipped, and UTF-8 is used when nothing matches or
     * the header is absent.
     */
    protected Charset getResponseCharset(NetworkResponse networkResponse) {
        String contentType = networkResponse.headers.get("Content-Type");

        if (contentType != null) {
            String[] contentTypeParts = contentType.split(";");

            for (int i = 1; i < contentTypeParts.length; i++) {
                String[] valuePair = contentTypeParts[i].trim().split("=");

                if (valuePair.length == 2 && valuePair[0].equals("charset")) {
                    try {
                        return Charset.forName(valuePair[1].replaceAll("\"", ""));
                    } catch (IllegalCharsetNameException e1) {
                        Log.e(TAG, "Provided charset " + valuePair[1] + " is invalid.");
                    } catch (UnsupportedCharsetException e2) {
                        Log.e(TAG, "Provided charset " + valuePair[1] + " is not supported.");
                    }
                }
            }
        }

        return Charset.forName("UTF-8");
    }

    /**
     * Declared final so that every subclass error path ends here. A VolleyError thrown by the
     * parser passes through unchanged, any other exception or OutOfMemoryError is wrapped, and the
     * more specific catches must stay ahead of the Exception catch.
     */
    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parseResponse(response), parseCache(response));
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Json Exception", e);
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception", e);
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Encoding Exception", e);
            return Response.error(new ParseError(e));
        } catch (VolleyError e) {
            Log.e(TAG, e.toString());
            return Response.error(e);
        } catch (Exception e) {
            Log.e(TAG, "Uncaught exception: " + e.toString());
            return Response.error(new VolleyError(e));
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e.toString());
            return Response.error(new VolleyError(e));
        }
    }

    /**
     * Returns null when nothing should be cached. Under SERVER without cache headers, or under
     * MANUAL, an entry is built only if a TTL or ETag was set. For example, mTtl 3600 and mSoftTtl
     * 60 give ttl = now + 3600000 ms and softTtl = now + 60000 ms.
     */
    protected Cache.Entry parseCache(NetworkResponse response) {
        if (mCachingStrategy == CachingStrategy.NEVER) {
            return null;
        }

        if (mCachingStrategy == CachingStrategy.SERVER && (response.headers.get("Expires") != null
                || response.headers.get("Cache-Control") != null)) {
            return HttpHeaderParser.parseCacheHeaders(response);
        } else {
            if (mTtl != 0 || mSoftTtl != 0 || mETag != null) {
                final long now = System.currentTimeMillis();
                Cache.Entry entry = new Cache.Entry();
                entry.data = response.data;
                entry.etag = mETag;
                entry.softTtl = now + mSoftTtl * DateUtils.SECOND_IN_MILLIS;
                entry.ttl = now + mTtl * DateUtils.SECOND_IN_MILLIS;
                // Volley's own HttpHeaderParser entry would carry the server date; here it stays 0
                // because the expiry times are computed from the local clock.
                entry.serverDate = 0;
                entry.responseHeaders = response.headers;
                return entry;
            } else {
                return null;
            }
        }
    }

    /**
     * Removes every entry with a matching name through the iterator, which avoids
     * ConcurrentModificationException while the list is being modified.
     */
    private static void removeParam(List<Param> params, String name) {
        Iterator<Param> iterator = params.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().name.equals(name)) {
                iterator.remove();
            }
        }
    }

    /**
     * Each pair is written as name=value& with URL encoding, leaving a trailing '&'. For example,
     * ("a b", "x&y") becomes "a+b=x%26y&".
     */
    private static byte[] encodeParameters(List<Param> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Param param : params) {
                encodedParams.append(URLEncoder.encode(param.name, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(param.value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
