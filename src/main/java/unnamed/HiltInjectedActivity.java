/*
 * Abstract type with no body that implements the generated injector interfaces of three activities
 * plus the Hilt entry-point interfaces, so one object can stand for all of them. Any concrete
 * subclass must supply the methods those interfaces declare.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.MainActivity_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.ComponentEntryPoint;
import dagger.hilt.internal.GeneratedEntryPoint;

public abstract class HiltInjectedActivity
        implements MainActivity_GeneratedInjector,
                EmbedVideoActivity_GeneratedInjector,
                YouTubeFullscreenVideoActivity_GeneratedInjector,
                DefaultViewModelFactories.ActivityEntryPoint,
                ComponentEntryPoint,
                GeneratedEntryPoint {}
