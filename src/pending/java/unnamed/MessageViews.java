/*
 * Looks up the message screen's widgets once under a root view and keeps them as fields. Each
 * lookup goes through Objects.requireNonNull, so a layout missing any of the seven ids fails in
 * the constructor rather than later. showError switches the screen to the error page. equals,
 * hashCode and toString treat the holder as a value over all nine fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.valnedor.sg.channel8news.R;
import com.urbanairship.messagecenter.ui.view.MessageViewState$Error$Type;
import com.urbanairship.messagecenter.ui.widget.MessageWebView;

import java.util.Objects;

/**
 * Views instance holder.
 */
public final class MessageViews {

    public final View root;
    /**
     * Stored with the views and taken into account by equals, hashCode and toString.
     */
    public final ValueProducer shouldShowEmptyView;
    public final MessageWebView webView;
    public final View progressBar;
    public final View errorPage;
    public final TextView errorMessage;
    public final View errorRetryButton;
    public final View emptyPage;
    public final TextView emptyMessage;

    public MessageViews(ValueProducer shouldShowEmptyView, View root) {
        this.root = root;
        this.shouldShowEmptyView = shouldShowEmptyView;
        this.webView = Objects.requireNonNull(root.findViewById(R.id.message));
        this.progressBar = Objects.requireNonNull(root.findViewById(R.id.progress));
        this.errorPage = Objects.requireNonNull(root.findViewById(R.id.error));
        this.errorMessage = Objects.requireNonNull(root.findViewById(R.id.error_text));
        this.errorRetryButton = Objects.requireNonNull(root.findViewById(R.id.error_button));
        this.emptyPage = Objects.requireNonNull(root.findViewById(R.id.empty));
        this.emptyMessage = Objects.requireNonNull(root.findViewById(R.id.empty_message));
    }

    /**
     * The error type is chosen by ordinal, so reordering the enum's constants changes which text
     * and retry state each type gets.
     */
    public final void showError(MessageViewState$Error$Type errorType) {
        switch (errorType.ordinal()) {
            // Ordinal 0 shows the retry button with the failed-to-load text.
            case 0:
                errorRetryButton.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.ua_mc_failed_to_load);
                break;
            // Ordinal 1 hides the retry button and shows the no-longer-available text.
            case 1:
                errorRetryButton.setVisibility(View.GONE);
                errorMessage.setText(R.string.ua_mc_no_longer_available);
                break;
            // Any other ordinal leaves the button and text as an earlier call set them.
            default:
                break;
        }

        // Whatever the type, the error page becomes the only visible page: the web view, progress
        // bar and empty page are all hidden.
        errorPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        emptyPage.setVisibility(View.GONE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageViews)) return false;

        MessageViews views = (MessageViews) o;
        if (!root.equals(views.root)) return false;
        // shouldShowEmptyView is compared through EqualityUtils.areEqual, while the view fields
        // use their own equals.
        if (!EqualityUtils.areEqual(shouldShowEmptyView, views.shouldShowEmptyView)) return false;
        if (!webView.equals(views.webView)) return false;
        if (!progressBar.equals(views.progressBar)) return false;
        if (!errorPage.equals(views.errorPage)) return false;
        if (!errorMessage.equals(views.errorMessage)) return false;
        if (!errorRetryButton.equals(views.errorRetryButton)) return false;
        if (!emptyPage.equals(views.emptyPage)) return false;
        return emptyMessage.equals(views.emptyMessage);
    }

    @Override
    public int hashCode() {
        // Folds the same nine fields in the same order as equals, using a multiplier of 31, so
        // equal holders produce equal hashes.
        int result = root.hashCode();
        result = 31 * result + shouldShowEmptyView.hashCode();
        result = 31 * result + webView.hashCode();
        result = 31 * result + progressBar.hashCode();
        result = 31 * result + errorPage.hashCode();
        result = 31 * result + errorMessage.hashCode();
        result = 31 * result + errorRetryButton.hashCode();
        result = 31 * result + emptyPage.hashCode();
        result = 31 * result + emptyMessage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Views(" +
                "root=" + root +
                ", shouldShowEmptyView=" + shouldShowEmptyView +
                ", webView=" + webView +
                ", progressBar=" + progressBar +
                ", errorPage=" + errorPage +
                ", errorMessage=" + errorMessage +
                ", errorRetryButton=" + errorRetryButton +
                ", emptyPage=" + emptyPage +
                ", emptyMessage=" + emptyMessage +
                ')';
    }
}
