/*
 * Holds one program of a channel row as a node of a doubly linked list; its previous and next
 * links are set at construction or later through the setters. The getters read through to the
 * GuideProgram. isLive compares the program's times with the current time, and isCurrent reports
 * the public focus flag.
 */
package epg;

import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import org.threeten.bp.ZonedDateTime;

/**
 * One program drawn in a grid row, linked to the events before and after it on the same channel.
 * focused marks the event the grid is on; lastSelected marks it while focus is elsewhere.
 */
public class ProgramEvent {
    private GuideProgram program;
    private final Channel channel;
    private ProgramEvent previous;
    private ProgramEvent next;
    public boolean focused;
    public boolean lastSelected;

    public ProgramEvent(GuideProgram program, Channel channel, ProgramEvent previous, ProgramEvent next) {
        this.program = program;
        this.channel = channel;
        this.previous = previous;
        this.next = next;
    }

    public GuideProgram getProgram() {
        return program;
    }

    public void setProgram(GuideProgram program) {
        this.program = program;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Returns the same channel as getChannel.
     */
    public Channel getEpgChannel() {
        return channel;
    }

    public ZonedDateTime getStart() {
        return program.getStart();
    }

    public ZonedDateTime getEnd() {
        // getStart and getEnd read the program with no null check, unlike getTitle, so they need a
        // program to be set.
        return program.end();
    }

    public String getTitle() {
        return program == null ? null : program.getTitle();
    }

    public ProgramEvent getPrevious() {
        return previous;
    }

    public void setPreviousEvent(ProgramEvent previous) {
        this.previous = previous;
    }

    public ProgramEvent getNext() {
        return next;
    }

    public void setNextEvent(ProgramEvent next) {
        this.next = next;
    }

    /** True while the program runs now. */
    public boolean isLive() {
        ZonedDateTime now = ZonedDateTime.now();
        // The start is inclusive and the end exclusive. A program from 10:00 to 11:00 is live at
        // 10:00 and no longer live at 11:00.
        return !getStart().isAfter(now) && getEnd().isAfter(now);
    }

    /** True for the event the grid is on. */
    public boolean isCurrent() {
        return focused;
    }

    /** Grid rows have a single height; none expands. */
    public boolean isRowExpanded() {
        return false;
    }
}
