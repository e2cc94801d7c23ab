/*
 * Builds and sends search-service requests. Each method fills one query message and wraps it in a
 * SearchRequest with flag 0 and a request type specific to that query: channel 3, game 1, user 7,
 * config 5, search 9. The serialized bytes go to the inherited buildRequest with code 1521, and
 * the result is posted to the game search URL through the shared RequestDispatcher. Every method
 * returns the dispatcher's boolean send result, while the response arrives later through the given
 * NetworkCallback.
 */
package app.feed.request;

import app.client.main.base.BasePresenter;
import app.channel.ApiUrls;
import app.model.ChannelQuery;
import app.model.ConfigQuery;
import app.model.GameQuery;
import app.model.SearchQuery;
import app.model.SearchRequest;
import app.model.UserQuery;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.net.request.NetRequest;

public final class ApiRequests extends BasePresenter {
    /**
     * Shared singleton; the class declares no other fields, so callers can all use this one
     * instance.
     */
    public static final ApiRequests instance = new ApiRequests();

    public final boolean sendChannelRequest(String ip, NetworkCallback callback) {
        ChannelQuery.Builder body = ChannelQuery.newBuilder();
        body.setIp(ip);
        ChannelQuery data = body.build();

        SearchRequest.Builder searchRequest = SearchRequest.newBuilder();
        searchRequest.setFlag(0);
        searchRequest.setChannelQuery(data);
        // Each method pairs its own query with a different request type, so adding or copying a
        // method means changing both the query setter and this number together.
        searchRequest.setRequestType(3);
        // The SearchRequest is serialized first and becomes the payload of the outer NetRequest,
        // which is serialized again for sending.
        NetRequest request = buildRequest(1521, searchRequest.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getGameSearchUrl(), request.toByteArray(), callback);
    }

    /**
     * type, argument and keyword are copied into the GameQuery unchanged; a null keyword is not
     * checked here.
     */
    public final boolean sendGameRequest(int type, int argument, String keyword, NetworkCallback callback) {
        GameQuery.Builder body = GameQuery.newBuilder();
        body.setType(type);
        body.setArgument(argument);
        body.setKeyword(keyword);
        GameQuery data = body.build();

        SearchRequest.Builder searchRequest = SearchRequest.newBuilder();
        searchRequest.setFlag(0);
        searchRequest.setGameQuery(data);
        searchRequest.setRequestType(1);
        NetRequest request = buildRequest(1521, searchRequest.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getGameSearchUrl(), request.toByteArray(), callback);
    }

    public final boolean sendUserRequest(int type, NetworkCallback callback) {
        UserQuery.Builder body = UserQuery.newBuilder();
        body.setType(type);
        UserQuery data = body.build();

        SearchRequest.Builder searchRequest = SearchRequest.newBuilder();
        searchRequest.setFlag(0);
        searchRequest.setUserQuery(data);
        searchRequest.setRequestType(7);
        NetRequest request = buildRequest(1521, searchRequest.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getGameSearchUrl(), request.toByteArray(), callback);
    }

    public final boolean sendConfigRequest(NetworkCallback callback) {
        // An empty ConfigQuery is sent, so only request type 5 tells this call apart from the
        // others.
        ConfigQuery data = ConfigQuery.newBuilder().build();

        SearchRequest.Builder searchRequest = SearchRequest.newBuilder();
        searchRequest.setFlag(0);
        searchRequest.setConfigQuery(data);
        searchRequest.setRequestType(5);
        NetRequest request = buildRequest(1521, searchRequest.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getGameSearchUrl(), request.toByteArray(), callback);
    }

    /**
     * Keyword search with request type 9, sharing the same envelope, code and URL as the other
     * methods.
     */
    public final boolean sendSearchRequest(String keyword, NetworkCallback callback) {
        SearchQuery.Builder body = SearchQuery.newBuilder();
        body.setKeyword(keyword);
        SearchQuery data = body.build();

        SearchRequest.Builder searchRequest = SearchRequest.newBuilder();
        searchRequest.setFlag(0);
        searchRequest.setSearchQuery(data);
        searchRequest.setRequestType(9);
        NetRequest request = buildRequest(1521, searchRequest.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getGameSearchUrl(), request.toByteArray(), callback);
    }
}
