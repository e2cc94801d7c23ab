package core.game.app.module.detail.adapter.data

/** The "about the game" text of the introduction sheet. */
class IntroductionData(val description: String)
