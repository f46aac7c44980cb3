/*
 * Receives listening callbacks for the widget. An ad signal exits listening, and a content request
 * reloads the listen lines from the current chapter's pages.
 */
package com.ixlara.reader.widget;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.autoread.ListenCallback;

final class ReaderAdListener implements ListenCallback {

    final ReaderWidget widget;

    ReaderAdListener(ReaderWidget reader) {
        widget = reader;
    }

    @Override
    public final void hasAd() {
        Logger.e("hasAd exitListen");
        widget.exitListen();
    }

    @Override
    public final void setContent() {
        // Ignored until a listen controller exists.
        if (widget.listenReader != null) {
            widget.setListenLines(widget.currentChapter.getChapterId(),
                    widget.currentPages);
        }
    }
}
