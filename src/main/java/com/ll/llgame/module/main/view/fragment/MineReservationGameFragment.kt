package com.ll.llgame.module.main.view.fragment

import app.discover.leaderboard.ReservationLoader

/** The mine tab's list of the games the user reserved. */
class MineReservationGameFragment : MineGameBaseFragment() {
    override val loader = ReservationLoader()
}
