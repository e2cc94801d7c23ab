package app.media.cache;

/**
 * The address a video plays from. The app played list videos through a local caching proxy; no
 * such proxy is part of this build, so every video plays from its own address.
 */
public final class ProxyCacheManager {

    private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    public static ProxyCacheManager getInstance() {
        return INSTANCE;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
