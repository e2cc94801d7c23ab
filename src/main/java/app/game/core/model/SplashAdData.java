package app.game.core.model;

/** The splash ad that the server offers: its id, show type (1 always, 2 daily, 3 once), picture and game. */
public class SplashAdData {
    private long adId;
    private int adType;
    private String imageUrl = "";
    private int gameId;

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * A config file the app keeps next to its data (e.g. "brand.json", the download tips of each
     * phone brand), as text; "{}" when there is none. (DeviceHelper)
     */
    public static String readConfigData(String fileName) {
        StringBuilder text = app.common.FileUtils.readFile(app.game.core.config.ConfigPaths.DATA_DIR + fileName, "UTF-8");
        return text == null ? "{}" : text.toString();
    }
}
