// Stand-in for the RxDownload2 library (zlc.season.rxdownload2), written from this app's calls.
package zlc.season.rxdownload2.entity;

/**
 * Progress of a download: bytes received so far and the total size in bytes.
 */
public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
