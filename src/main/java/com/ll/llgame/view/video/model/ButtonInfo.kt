package com.ll.llgame.view.video.model

import com.ll.llgame.view.video.listener.ExposureInfo

/**
 * One playable video of a list or detail page: its cover (thumb) and address (url), the title the
 * player shows, the view that takes the shared player when the video is started (exposureInfo) and
 * what the play statistics report about it (playItem).
 */
class ButtonInfo(var thumb: String, var url: String) {

    var title: String = ""

    /** The id of the video (VideoPauseEvent names the video to pause by it). */
    var id: String? = null

    var exposureInfo: ExposureInfo? = null

    var playItem: PlayItem? = null

    /** The tag shown on the video's cover (discover: "预约新游" / "重点游戏"); none until a card sets one. */
    var label: Label? = null

    class Label {
        var text: String = ""
    }

    /** The game a video belongs to, as the play statistics report it. */
    class PlayItem {
        var appName: String? = null
        var icon: String? = null
        var pkgName: String? = null
        var title: String? = null
    }
}
