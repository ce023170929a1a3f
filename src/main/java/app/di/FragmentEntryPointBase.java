/*
 * Empty abstract type that combines RetainedEntryPoint, the activity component builder entry point
 * and GeneratedComponent for one component.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import retained.RetainedEntryPoint;

public abstract class FragmentEntryPointBase implements RetainedEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
