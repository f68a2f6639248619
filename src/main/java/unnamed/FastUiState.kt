package unnamed

import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent

/** What the FAST screen shows: its pages, the components they came from and the load state. */
data class FastUiState(
    val pagerItems: List<ContentItem> = emptyList(),
    val uiComponents: List<ShortFormMenuComponent> = emptyList(),
    val contentState: FastContentState = FastContentState.LOADING,
)
