/*
 * Draws the Compose layer shown over a short video: a back button row pushed below a top inset,
 * and a full-screen overlay with a bottom gradient, a tap area, either an error message or a
 * fading play/pause button in the centre, inflated share and mute views at the bottom end, a
 * description and a progress bar. Every value comes in as a parameter and every action leaves
 * through a callback, so the caller owns playback, mute and share state and must recompose with
 * new values. The mute icon is set only when its view is created, and that view is handed to
 * onMuteIconCreated.
 */
@file:JvmName("ShortsVideoOverlayKt")

package com.valnedor.sg.channel8news.ui.shorts.compose

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.valnedor.sg.channel8news.R
import unnamed.LayoutMuteButtonBinding
import unnamed.LayoutShareButtonBinding

@Composable
fun ShortsVideoBackButton(
    topContentInset: Dp = 0.dp,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The first padding offsets the row and lies outside the clickable area. The second padding
    // lies inside it, so the touch target extends 6dp sideways and 8dp vertically past the icon
    // and text. For example, a 24dp top inset places the row 32dp from the top.
    Row(
        modifier = modifier
            .padding(start = 8.dp, top = topContentInset + 8.dp)
            .clickable { onBack() }
            .padding(horizontal = 6.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the Text beside it already labels the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_back_white),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        Text(
            text = stringResource(id = R.string.action_back),
            modifier = Modifier.padding(start = 4.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.notosans_sc_regular))
        )
    }
}

/**
 * Children are stacked in declaration order, with later ones drawn on top. Taps that land where no
 * button sits fall through to the full-screen tap box.
 */
@Composable
fun ShortsVideoOverlay(
    descriptionText: String?,
    sessionProgress: Float,
    showsPlaybackError: Boolean,
    isPlaying: Boolean,
    showsPlayPauseButton: Boolean,
    isMuted: Boolean,
    isShareHighlighted: Boolean,
    bottomContentInset: Dp = 0.dp,
    onMuteClick: () -> Unit,
    onMuteIconCreated: (AppCompatImageView) -> Unit,
    onShareClick: () -> Unit,
    onOverlayTap: () -> Unit,
    onPlayPauseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This fixed colour is used only for the played part of the progress bar.
    val progressColor = Color(0xFF0064EB)
    Box(modifier = modifier.fillMaxSize()) {
        // Darkens the lower part of the video so the overlay stays readable
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.5f to Color.Transparent,
                        1.0f to Color.Black.copy(alpha = 0.6f)
                    )
                )
        )
        // Taps anywhere on the overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Keying pointerInput on Unit keeps one gesture detector alive across
                    // recompositions instead of restarting it.
                    detectTapGestures(onTap = { onOverlayTap() })
                }
        )
        // The play/pause button below is hidden whenever this message shows, so the two never
        // overlap in the centre.
        if (showsPlaybackError) {
            Text(
                text = stringResource(id = R.string.shorts_video_playback_error),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 14.sp
            )
        }
        // The button fades in only when the caller asks for it and there is no playback error.
        AnimatedVisibility(
            visible = showsPlayPauseButton && !showsPlaybackError,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            IconButton(
                onClick = { onPlayPauseClick() },
                modifier = Modifier
                    .size(78.dp)
                    .background(Color.Black.copy(alpha = 0.35f), CircleShape),
                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White)
            ) {
                // The icon shows the action a tap would take: Pause while playing, PlayArrow
                // otherwise.
                Icon(
                    imageVector = if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                    contentDescription = if (isPlaying) "Pause" else "Play",
                    modifier = Modifier.size(44.dp),
                    tint = Color.White
                )
            }
        }
        // Both end buttons are 43dp and 25dp from the right edge. This one sits 100dp above the
        // bottom inset and mute sits 35dp above it, which leaves a 22dp gap (100 - 35 - 43).
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 25.dp, bottom = bottomContentInset + 100.dp)
                .size(43.dp),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs once to inflate the view. The update block runs after it and again
            // on recompositions that read changed parameters.
            AndroidView(
                factory = { context ->
                    val binding = LayoutShareButtonBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.layout_share_button, null, false)
                    )
                    binding.shareButton.apply {
                        // Only the highlighted background is set here. The update block that
                        // follows sets either colour.
                        if (isShareHighlighted) setBackgroundResource(R.drawable.bg_pink_circle)
                        setOnClickListener { onShareClick() }
                    }
                    binding.rootLayout
                },
                update = { layout ->
                    LayoutShareButtonBinding.bind(layout).shareButton.apply {
                        // The background is chosen on every update, so the button switches back
                        // from pink to blue when the highlight is cleared.
                        setBackgroundResource(
                            if (isShareHighlighted) R.drawable.bg_pink_circle
                            else R.drawable.bg_blue_circle
                        )
                        // The listener is re-set on each update so that clicks call the latest
                        // onShareClick.
                        setOnClickListener { onShareClick() }
                    }
                }
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 25.dp, bottom = bottomContentInset + 35.dp)
                .size(43.dp),
            contentAlignment = Alignment.Center
        ) {
            // The update block rebinds only the click listener. A later change to isMuted
            // therefore does not change the icon here; it must go through the view given to
            // onMuteIconCreated.
            AndroidView(
                factory = { context ->
                    val binding = LayoutMuteButtonBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.layout_mute_button, null, false)
                    )
                    val muteIcon = binding.muteIcon
                    muteIcon.setImageResource(
                        if (isMuted) R.drawable.white_mute_icn else R.drawable.white_unmute_icn
                    )
                    onMuteIconCreated(muteIcon)
                    binding.muteButton.setOnClickListener { onMuteClick() }
                    binding.rootLayout
                },
                update = { layout ->
                    LayoutMuteButtonBinding.bind(layout).muteButton
                        .setOnClickListener { onMuteClick() }
                }
            )
        }
        // A null description shows as empty text. The 80dp end padding keeps text clear of the
        // 68dp-wide button column (25dp + 43dp). The 35dp bottom padding lines it up with the mute
        // button.
        Text(
            text = descriptionText ?: "",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 18.dp, end = 80.dp, bottom = bottomContentInset + 35.dp),
            color = Color.White,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // Clamping keeps the bar inside the track: 1.4 draws full width, and -0.2 draws nothing.
        val progress = sessionProgress.coerceIn(0.0f, 1.0f)
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .align(Alignment.BottomCenter)
        ) {
            // Track, then the played part on top of it
            drawRect(color = Color.White.copy(alpha = 0.3f))
            // The played width is the track width times progress. For example, a 360px track at
            // 0.25 fills 90px from the left.
            drawRect(
                color = progressColor,
                size = Size(size.width * progress, size.height)
            )
        }
    }
}
