/*
 * Part of the stand-in for the game store's backend (see BackendServer): the category page the
 * client asks with code 1534 (CategoryPresenterImpl): the banners as quick entrances (a tap opens
 * the banner's game) and every category.
 */
package backend;

import com.ll.llgame.module.common.view.widget.Action;
import app.model.DravoNiaItem;
import com.core.shared.CategoryModels;

final class CategoryHandler implements Handler {
    static final int CODE = 1534;
    /** Action type of a game detail page (AppJumpHelper). */
    static final int ACTION_GAME = 1;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        CategoryModels.CategoryPageRequest.parseFrom(request.body);
        CategoryModels.CategoryPage.Builder page = CategoryModels.CategoryPage.newBuilder().setResult(0);
        for (Store.Banner banner : store.banners) {
            page.addEntrances(DravoNiaItem.newBuilder().setId(banner.id).setTitle(banner.title)
                    .setImageUrl(banner.imageUrl)
                    .setAction(Action.newBuilder().setType(ACTION_GAME).setId((int) banner.gameId)));
        }
        for (Store.Category category : store.categories) {
            page.addCategories(CategoryModels.CategoryInfo.newBuilder().setCategoryId(category.id)
                    .setCategoryName(category.name));
        }
        return BackendServer.Reply.ok(page.build());
    }
}
