package ij;

/** Minified name of Hilt's dagger.hilt.internal.GeneratedComponentManager. */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
