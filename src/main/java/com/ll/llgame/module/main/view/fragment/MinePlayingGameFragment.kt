package com.ll.llgame.module.main.view.fragment

import app.discover.leaderboard.GameListLoader

/** The mine tab's list of the games the user plays. */
class MinePlayingGameFragment : MineGameBaseFragment() {
    override val loader = GameListLoader()
}
