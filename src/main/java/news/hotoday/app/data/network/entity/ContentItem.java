/*
 * Holder of one feed entry: two URL strings that can be replaced after construction, and a width
 * and height that are fixed once built.
 */
package news.hotoday.app.data.network.entity;

/**
 * A feed item: its media and preview URLs and the media's size.
 */
public class ContentItem {

    private String mediaUrl;
    private String mediaPreviewUrl;
    private final int width;
    private final int height;

    public ContentItem(String mediaUrl, String mediaPreviewUrl, int width, int height) {
        this.mediaUrl = mediaUrl;
        this.mediaPreviewUrl = mediaPreviewUrl;
        this.width = width;
        this.height = height;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * ImageItemCardLayoutTest expects binding a card to replace relative URLs through these
     * setters, so an item's URLs can change after parsing.
     */
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaPreviewUrl() {
        return mediaPreviewUrl;
    }

    public void setMediaPreviewUrl(String mediaPreviewUrl) {
        this.mediaPreviewUrl = mediaPreviewUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Leaves out the preview URL; VideoItemAdapter.printData writes this form to the log.
        return "ContentItem{" + mediaUrl + ", " + width + "x" + height + "}";
    }
}
