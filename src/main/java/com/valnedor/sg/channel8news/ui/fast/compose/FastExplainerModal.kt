/*
 * Shows a one-time full-screen explainer dialog, and whether it appears depends on a stored
 * boolean flag under the caller's key. Once that flag is true the modal is skipped. A system
 * dismiss request, a tap on the dimmed backdrop, or a tap on the red label each hide the dialog
 * and save the flag. The content measures the message box and the graphic at runtime and feeds the
 * difference in their heights into offsets, so the two bottoms line up and the label below moves
 * up by any overhang. Sizes come from dimension resources unless fixed sizes are requested.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.colorBlack2
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.ui.util.NotoSans
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/**
 * Shows the explainer dialog once; dismissing it stores [preferenceKey] so it is not shown again.
 */
@Composable
fun FastExplainerModal(size: TextSize, useFixedSizes: Boolean, preferenceKey: String) {
    // The preference is read only when this state is first created. After recreation,
    // rememberSaveable restores the saved flag instead of reading the preference again.
    var showModal by rememberSaveable { mutableStateOf(!SharedPreferenceUtils.getBoolean(preferenceKey)) }
    if (!showModal) {
        return
    }
    // Turning off the platform default width and decorFitsSystemWindows lets the backdrop Box fill
    // the whole window edge to edge.
    Dialog(
        onDismissRequest = {
            showModal = false
            SharedPreferenceUtils.saveBoolean(preferenceKey, true)
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // Combined with a null indication, this remembered source makes the backdrop clickable
        // without showing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.26f))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Clearing the state makes the early return above drop the dialog on the next
                    // recomposition, and saving the flag keeps it hidden in later sessions.
                    showModal = false
                    SharedPreferenceUtils.saveBoolean(preferenceKey, true)
                },
            contentAlignment = Alignment.Center
        ) {
            FastExplainerContent(size, useFixedSizes, onClose = {
                showModal = false
                SharedPreferenceUtils.saveBoolean(preferenceKey, true)
            })
        }
    }
}

@Composable
private fun FastExplainerContent(size: TextSize, useFixedSizes: Boolean, onClose: () -> Unit) {
    // These pixel heights stay at 0 until the first size callback, so both offsets are zero on the
    // first layout. The offset lambdas read them during placement, so later changes move the views
    // without rebuilding the text.
    var messageHeight by remember { mutableIntStateOf(0) }
    var graphicHeight by remember { mutableIntStateOf(0) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.dotted_arrow), contentDescription = null)
        Box {
            val messageFontSize = if (useFixedSizes) {
                16.sp
            } else {
                // The resource's dp number is reused as sp. For example, a dimen of 16dp yields
                // 16.sp, which then follows the user's font scale.
                dimensionResource(R.dimen.common_text_size_x2).value.sp
            }
            Text(
                text = stringResource(R.string.fast_modal_explainer_message),
                modifier = Modifier
                    .onSizeChanged { messageHeight = it.height }
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(start = 18.dp, top = 24.dp, end = 70.dp, bottom = 24.dp),
                color = colorBlack2,
                textAlign = TextAlign.Start,
                style = getStyledTextStyle(
                    fontWeight = FontWeight.Medium,
                    textSize = size,
                    fontSize = messageFontSize
                )
            )
            // Lines the graphic's bottom up with the bottom of the message box
            Image(
                painter = painterResource(R.drawable.shorts_tutorial_graphic),
                contentDescription = null,
                modifier = Modifier
                    .onSizeChanged { graphicHeight = it.height }
                    .align(Alignment.TopEnd)
                    .offset { IntOffset(0, messageHeight - graphicHeight) }
            )
        }
        // Without an overhang, this is the visible gap between the message box and the label.
        Spacer(modifier = Modifier.height(20.dp))
        // Each of the four label measurements below uses the same choice: a fixed literal when
        // useFixedSizes is true, otherwise the matching dimension resource.
        val labelFontSize = if (useFixedSizes) {
            16.sp
        } else {
            dimensionResource(R.dimen.common_text_size_x2).value.sp
        }
        val cornerRadius = if (useFixedSizes) {
            18.dp
        } else {
            dimensionResource(R.dimen.common_radius_x4_5)
        }
        val horizontalPadding = if (useFixedSizes) {
            16.dp
        } else {
            dimensionResource(R.dimen.common_space_x4)
        }
        val verticalPadding = if (useFixedSizes) {
            6.dp
        } else {
            dimensionResource(R.dimen.common_space_x1_5)
        }
        // Moves up by any overhang of the graphic. With a 240px message and a 300px graphic, the label moves up
        // 60px, keeping the 20dp gap from the message's bottom.
        Text(
            text = stringResource(R.string.shorts_tutorial_label),
            modifier = Modifier
                .offset { IntOffset(0, (messageHeight - graphicHeight).coerceAtMost(0)) }
                .background(colorResource(R.color.red), RoundedCornerShape(cornerRadius))
                .clickable { onClose() }
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            color = Color.White,
            fontSize = labelFontSize,
            fontFamily = NotoSans,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders only the inner content with the first TextSize entry and a no-op close, so the preview
 * needs neither the Dialog nor the stored preference.
 */
@Preview
@Composable
private fun FastExplainerContentPreview() {
    AppTheme {
        FastExplainerContent(size = TextSize.entries.first(), useFixedSizes = false, onClose = {})
    }
}
