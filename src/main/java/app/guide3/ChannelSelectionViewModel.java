/*
 * Holds three pieces of selection state for the guide: the program to open, the highlighted
 * channel and program pair, and whether the nav bar is visible. Each setter wraps its arguments
 * and posts them with postValue, so it may be called from any thread, and observers receive the
 * value later on the main thread. The getters expose the holders as read-only LiveData.
 * GuideFragment obtains this view model from its activity, so every fragment that fetches it from
 * that activity shares the same instance.
 */
package app.guide3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

public class ChannelSelectionViewModel extends ViewModel {
    /**
     * Latest highlighted channel and program. As a plain LiveData it hands its current value to
     * each new observer, so GuideFragment runs onChannelProgramSelected again on every resume.
     */
    private final MutableLiveData<ChannelProgramSelection> channelProgramData = new MutableLiveData<>();
    /**
     * Program opening uses a SingleLiveEvent, a separate holder type from the two MutableLiveData streams.
     */
    private final SingleLiveEvent<ProgramSelection> selectionData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> navBarVisibleData = new MutableLiveData<>();

    /**
     * postValue hands the value to the main thread later; if two posts happen before it runs,
     * observers see only the last one.
     */
    public void selectProgram(Channel channel, GuideProgram program) {
        selectionData.postValue(new ProgramSelection(channel, program));
    }

    public void selectChannelProgram(Channel channel, GuideProgram program) {
        channelProgramData.postValue(new ChannelProgramSelection(channel, program));
    }

    /**
     * Observed by GuideFragment.setFocusSwitch, which treats only Boolean.TRUE as shown.
     */
    public void setNavBarVisible(boolean visible) {
        navBarVisibleData.postValue(visible);
    }

    public LiveData<ProgramSelection> getSelectionData() {
        return selectionData;
    }

    public LiveData<ChannelProgramSelection> getChannelProgramData() {
        return channelProgramData;
    }

    public LiveData<Boolean> getNavBarVisibleData() {
        return navBarVisibleData;
    }

    /**
     * Plain holder with public mutable fields; observers receive the same object that was posted.
     */
    public static class ProgramSelection {
        public Channel channel;
        public GuideProgram program;

        public ProgramSelection(Channel channel, GuideProgram program) {
            this.channel = channel;
            this.program = program;
        }
    }

    /**
     * Same shape as ProgramSelection but a separate type, so values from the two streams cannot be
     * passed to each other's observer.
     */
    public static class ChannelProgramSelection {
        public Channel channel;
        public GuideProgram program;

        public ChannelProgramSelection(Channel channel, GuideProgram program) {
            this.channel = channel;
            this.program = program;
        }
    }
}
