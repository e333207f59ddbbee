package news.hotoday.app.ui.video;

/**
 * Listener handed to each card.
 */
public interface d_2 {
}
