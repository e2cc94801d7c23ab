/*
 * Fetches the games a voucher applies to and hands them to a SupportGameView. onProgress passes
 * the page type and voucher id to GameSupportApi.requestSupportGames. A reply whose SupportInfo
 * result code is 0 delivers its SupportGame. A null payload, a nonzero code or a network failure
 * delivers null instead.
 */
package app.voucher.list;

import app.model.SupportGame;
import app.model.SupportInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.request.GameSupportApi;
import app.home.anchor.ProgressListener;
import app.home.anchor.SupportGameView;

public class SupportGamePresenterImpl implements ProgressListener {
    public final SupportGameView view;

    public SupportGamePresenterImpl(SupportGameView view) {
        this.view = view;
    }

    @Override
    public void onProgress(int type, long voucherId) {
        boolean isStartRequestData = GameSupportApi.requestSupportGames(type, voucherId, new NetworkCallback() {
            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onSuccess(NetworkResult networkResult) {
                final SupportInfo info = (SupportInfo) networkResult.data;
                if (info != null && info.getResult() == 0) {
                    SupportGame supportGame = info.getSupportGame();
                    view.setSupportGame(supportGame);
                } else {
                    onFailure(networkResult);
                }
            }

            @Override
            public void onFailure(NetworkResult networkResult) {
                view.setSupportGame(null);
            }
        });
        // A false return is handled like a failure, so the view still receives null and shows its
        // empty state.
        if (!isStartRequestData) {
            view.setSupportGame(null);
        }
    }
}
