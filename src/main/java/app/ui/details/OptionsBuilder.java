package app.ui.details;

/**
 * Mutable holder of the seven rights of a programme, all false by default. Setters return this so
 * calls chain. DetailsFragment reads recordable to decide whether the record button shows.
 */
public class OptionsBuilder
{

    public boolean liveAllowed;
    public boolean catchupAllowed;
    public boolean recordingAllowed;
    public boolean recordable;
    public boolean seekForwardAllowed;
    public boolean seekBackwardsAllowed;
    public boolean startOverAllowed;

    public OptionsBuilder()
    {
    }

    public OptionsBuilder setLiveAllowed(boolean flag)
    {
        liveAllowed = flag;
        return this;
    }

    public OptionsBuilder setCatchupAllowed(boolean flag)
    {
        catchupAllowed = flag;
        return this;
    }

    public OptionsBuilder setRecordingAllowed(boolean flag)
    {
        recordingAllowed = flag;
        return this;
    }

    public OptionsBuilder setRecordable(boolean flag)
    {
        recordable = flag;
        return this;
    }

    public OptionsBuilder setSeekForwardAllowed(boolean flag)
    {
        seekForwardAllowed = flag;
        return this;
    }

    public OptionsBuilder setSeekBackwardsAllowed(boolean flag)
    {
        seekBackwardsAllowed = flag;
        return this;
    }

    public OptionsBuilder setStartOverAllowed(boolean flag)
    {
        startOverAllowed = flag;
        return this;
    }
}
