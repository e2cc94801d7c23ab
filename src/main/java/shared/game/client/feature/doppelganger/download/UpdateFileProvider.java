package shared.game.client.feature.doppelganger.download;

import androidx.core.content.FileProvider;

/**
 * Shares the downloaded box-app APK with the system installer (authority
 * <package>.DoppelgangerUpdateProvider, used by DownloadUpdateDialog.installApk).
 */
public class UpdateFileProvider extends FileProvider {
}
