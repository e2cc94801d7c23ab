package core.game.app.module.detail.adapter.data

import com.ll.llgame.view.widget.DialogModuleTitle
import guess.like.model.GuessYouLikeItemData

/** The "you may also like" games of the introduction sheet (up to 8, two rows of 4) and its title. */
class GuessULikeData(val itemList: ArrayList<GuessYouLikeItemData>?, val titleData: DialogModuleTitle.TitleData)
