package app.game.main.module.event.account;

/**
 * Posted when a password was set for a game's account (set-password mode 4): carries the account
 * (game id) it was set for.
 */
public class GameIdEvent {
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
