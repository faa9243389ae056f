package rennelix.config;

/**
 * Id of the course the player is showing.
 */
public class PlaybackConfig {
    public static String playbackId;
}
