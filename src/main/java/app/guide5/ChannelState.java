/*
 * Per-channel guide state: the channel given at construction, plus a program adapter, layout
 * manager and scrolled flag that stay unset until assigned.
 */
package app.guide5;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldetor.ott.android.library.main.model.channel.Channel;

public class ChannelState {
    public Channel channel;
    public ProgramAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean scrolled;

    public ChannelState(Channel channel) {
        this.channel = channel;
    }
}
