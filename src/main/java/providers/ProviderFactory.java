package providers;

/**
 * Marks a generated provider class: its static provide* method hands out one binding of the
 * component.
 */
public interface ProviderFactory {
}
