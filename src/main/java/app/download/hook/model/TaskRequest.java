package app.download.hook.model;

/**
 * What a download task is asked to fetch: its name (the task key), the url, the file it is saved
 * to, the expected size and whether it is an update of an installed game.
 */
public class TaskRequest {

    private String name = "";
    private String filePath = "";
    private String url = "";
    private long size;
    private boolean update;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
