/*
 * Decides which playback actions a channel and program allow. It combines the channel's live,
 * catchup and recording permission blocks with the program's restriction flags and, through
 * ProgramStatusResolver, whether the program is past or live. The single checks can be called
 * alone, while buildProgramPermissions gathers them into an OptionsBuilder and then picks a stream
 * type to set the seek flags. A missing channel, block or restrictions object denies the action; a
 * null allow flag usually counts as granted, and a null disable flag counts as not disabled.
 */
package app.tv;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.channel.ChannelPermissionsPerType;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.sportstribaltv.model.StreamType;

import app.recordings.ChannelRepository;
import app.ui.details.OptionsBuilder;

public class ChannelPermissionChecker {

    private final ChannelRepository permissionsSource;
    private final ProgramStatusResolver statusResolver;

    public ChannelPermissionChecker(ChannelRepository permissionsSource, ProgramStatusResolver statusResolver) {
        this.permissionsSource = permissionsSource;
        this.statusResolver = statusResolver;
    }

    /**
     * Gate for checks that read program.restrictions: true only when channel, program and
     * restrictions are all non-null.
     */
    private boolean hasRestrictions(Channel channel, GuideProgram program) {
        return channel != null &&
            program != null &&
            program.restrictions != null;
    }

    private boolean isRecordingAllowed(Channel channel) {
        return channel != null &&
            channel.permissions != null &&
            channel.permissions.recording != null &&
            channel.permissions.recording.isAllowed;
    }

    /**
     * Null-safe unboxing for disable and seek flags: an unset value counts as false.
     */
    private boolean isTrue(Boolean value) {
        if(value == null) {
            return false;
        }
        return value;
    }

    /**
     * Opposite default to isTrue, used for channel allow flags: an unset value counts as granted.
     */
    private boolean isAllowedOrUnset(Boolean value) {
        if(value == null) {
            return true;
        }
        return value;
    }

    /**
     * A program already over cannot be recorded. A null program is not in the past, so it goes on
     * to canRecordProgram, where the restriction gate rejects it.
     */
    public boolean canRecord(Channel channel, GuideProgram program) {
        if(statusResolver.isInPast(program)) {
            return false;
        }
        return canRecordProgram(channel, program);
    }

    /**
     * Example: a catchup block with isAllowed null and catchupDisabled null gives true;
     * catchupDisabled true gives false whatever the channel allows.
     */
    public boolean canCatchup(Channel channel, GuideProgram program) {
        if(!hasRestrictions(channel, program)) {
            return false;
        }
        return channel != null &&
            channel.permissions != null &&
            channel.permissions.catchup != null &&
            isAllowedOrUnset(channel.permissions.catchup.isAllowed) &&
            !isTrue(program.restrictions.catchupDisabled);
    }

    /**
     * Picks the block matching the stream type. UNKNOWN, or a type whose block is missing, returns
     * false, and allowSeekForward must be explicitly true.
     */
    public boolean canSeekForward(Channel channel, StreamType streamType) {
        ChannelPermissionsPerType permissionsPerType = null;
        if(streamType == StreamType.LIVE) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.live == null) {
                return false;
            }
            permissionsPerType = channel.permissions.live;
        } else if(streamType == StreamType.CATCHUP) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.catchup == null) {
                return false;
            }
            permissionsPerType = channel.permissions.catchup;
        } else if(streamType == StreamType.RECORDING) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.recording == null) {
                return false;
            }
            permissionsPerType = channel.permissions.recording;
        } else {
            return false;
        }
        return isTrue(permissionsPerType.allowSeekForward);
    }

    /**
     * A null program takes the GuideProgram path, where casting null is legal and the restriction
     * gates deny everything but live. For an Asset, catchup is always granted and recordable is
     * set only when the asset is already past and recording is allowed. Any other Epg type yields
     * null.
     */
    public OptionsBuilder buildPermissions(Channel channel, Epg program) {
        if(program == null || program instanceof GuideProgram) {
            return buildProgramPermissions(channel, (GuideProgram) program);
        } else if(program instanceof Asset) {
            return new OptionsBuilder()
                .setLiveAllowed(isLiveAllowed(channel))
                .setCatchupAllowed(true)
                .setRecordingAllowed(isRecordingAllowed(channel))
                .setRecordable(statusResolver.isInPast(program) &&
                    isRecordingAllowed(channel));
        }
        return null;
    }

    public OptionsBuilder buildProgramPermissions(Channel channel, GuideProgram program) {
        final OptionsBuilder options = new OptionsBuilder();
        options
            .setLiveAllowed(isLiveAllowed(channel))
            .setCatchupAllowed(canCatchup(channel, program))
            .setRecordingAllowed(canRecordProgram(channel, program))
            .setRecordable(canRecord(channel, program));

        // A Recording gets RECORDING even while airing. Otherwise a live program is LIVE, and any
        // other program is CATCHUP only if the catchupAllowed flag set just above is true, so this
        // must run after that block. UNKNOWN turns off both seek flags.
        StreamType streamType = StreamType.UNKNOWN;
        if(program instanceof Recording) {
            streamType = StreamType.RECORDING;
        } else if(statusResolver.isLive(program)) {
            streamType = StreamType.LIVE;
        } else if(options.catchupAllowed) {
            streamType = StreamType.CATCHUP;
        }

        options
            .setSeekForwardAllowed(canSeekForward(channel, streamType))
            .setSeekBackwardsAllowed(canSeekBackwards(channel, streamType))
            .setStartOverAllowed(canStartOver(channel, program))
        ;
        return options;
    }

    /**
     * A Recording skips the restriction gate and needs only a channel, and the last clause never
     * reads restrictions for it. Other programs need restrictions present and recordingDisabled
     * not true. Both then need a recording block whose isAllowed is unset or true.
     */
    public boolean canRecordProgram(Channel channel, GuideProgram program) {
        if(program instanceof Recording) {
            if(channel == null) {
                return false;
            }
        } else {
            if (!hasRestrictions(channel, program)) {
                return false;
            }
        }
        return channel != null &&
            channel.permissions != null &&
            channel.permissions.recording != null &&
            isAllowedOrUnset(channel.permissions.recording.isAllowed) &&
            (program instanceof Recording || !isTrue(program.restrictions.recordingDisabled));
    }

    /**
     * Unlike the other allow flags, live playback needs isAllowed explicitly true; null denies it.
     */
    public boolean isLiveAllowed(Channel channel) {
        return channel != null &&
            channel.permissions != null &&
            channel.permissions.live != null &&
            isTrue(channel.permissions.live.isAllowed);
    }

    /**
     * Reads the live block's allowRestart, where unset means allowed, and is blocked by the
     * program's startoverDisabled flag.
     */
    public boolean canStartOver(Channel channel, GuideProgram program) {
        if(!hasRestrictions(channel, program)) {
            return false;
        }
        return channel != null &&
            channel.permissions != null &&
            channel.permissions.live != null &&
            isAllowedOrUnset(channel.permissions.live.allowRestart) &&
            !isTrue(program.restrictions.startoverDisabled);
    }

    /**
     * Same selection as canSeekForward, but reads allowSeekBackwards, again requiring an explicit
     * true.
     */
    public boolean canSeekBackwards(Channel channel, StreamType streamType) {
        ChannelPermissionsPerType permissionsPerType = null;
        if(streamType == StreamType.LIVE) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.live == null) {
                return false;
            }
            permissionsPerType = channel.permissions.live;
        } else if(streamType == StreamType.CATCHUP) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.catchup == null) {
                return false;
            }
            permissionsPerType = channel.permissions.catchup;
        } else if(streamType == StreamType.RECORDING) {
            if(channel == null || channel.permissions == null ||
                channel.permissions.recording == null) {
                return false;
            }
            permissionsPerType = channel.permissions.recording;
        } else {
            return false;
        }
        return isTrue(permissionsPerType.allowSeekBackwards);
    }
}
