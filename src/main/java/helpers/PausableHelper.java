/*
 * A one-method contract so a screen can pause several helpers in the same way.
 */
package helpers;

/**
 * A helper that MainActivity pauses along with itself.
 */
public interface PausableHelper {
    void pause();
}
