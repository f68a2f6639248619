package unnamed;

import com.valnedor.sg.channel8news.di.AirshipReceiverEntryPoint;
import com.valnedor.sg.channel8news.di.VideoActivityEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The singleton component of MainApp as the Hilt runtime sees it: the entry points installed in
 * SingletonComponent that the application, its activities and fragments look up.
 */
public interface MainAppInjector extends SingletonComponent,
        AirshipReceiverEntryPoint,
        VideoActivityEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
}
