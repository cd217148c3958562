/*
 * Classifies programs as future, live or past against an injected clock. Its other methods build
 * on that to filter upcoming programs, pick the current one and compute elapsed time and progress.
 * Each check reads the clock again, so separate calls can disagree as time passes.
 */
package app.tv;

import com.soldetor.ott.android.library.main.model.Epg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.epg.EpgComparator;
import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

public class ProgramStatusResolver {

  private final Clock clock;

  public ProgramStatusResolver(Clock clock) {
    this.clock = clock;
  }

  /**
   * Both boundaries count as live: at exactly start the program is not future, and at exactly end
   * it is not past. A null program gives null, so every is* check returns false for it.
   */
  public ProgramState getStatus(Epg program) {
    if(program == null) {
      return null;
    }
    Instant currentTime = clock.instant();
    if (currentTime.isBefore(program.start().toInstant())) {
      return ProgramState.IN_FUTURE;
    }
    if (currentTime.isAfter(program.end().toInstant())) {
      return ProgramState.IN_PAST;
    }
    return ProgramState.LIVE;
  }

  public <T extends Epg> List<T> getUpcomingPrograms(List<T> programs) {
    if(programs == null) {
      return null;
    }
    List<T> upcomingPrograms = new ArrayList<>();

    for (T program : programs) {
      if (isInFuture(program)) {
        upcomingPrograms.add(program);
      }
    }
    // Sorted in the reverse of EpgComparator's order; findNextUpcoming returns the first element
    // of this list.
    Collections.sort(upcomingPrograms, Collections.reverseOrder(new EpgComparator()));
    return upcomingPrograms;
  }

  /**
   * Among live programs, the one with the latest start wins. When starts are equal, the earlier
   * one in the list is kept.
   */
  public <T extends Epg> T findLiveProgram(List<T> programs) {
    if(programs == null) {
      return null;
    }
    T liveProgram = null;
    for (T program : programs) {
      if (isLive(program)) {
        if(liveProgram == null || liveProgram.start().isBefore(program.start())) {
          liveProgram = program;
        }
      }
    }
    return liveProgram;
  }

  public <T extends Epg> T findNextUpcoming(List<T> programs) {
    if(programs == null) {
      return null;
    }
    List<T> upcomingPrograms = getUpcomingPrograms(programs);
    if(upcomingPrograms != null && !upcomingPrograms.isEmpty()) {
      return upcomingPrograms.get(0);
    }
    return null;
  }

  public boolean isInFuture(Epg program) {
    return getStatus(program) == ProgramState.IN_FUTURE;
  }

  public boolean isInPast(Epg program) {
    return getStatus(program) == ProgramState.IN_PAST;
  }

  public boolean isLive(Epg program) {
    return getStatus(program) == ProgramState.LIVE;
  }

  /**
   * Example: a program that started 30 min ago and lasts 60 min gives 1,800,000 / 3,600,000 * 1000
   * = 500. Programs not yet started give 0, and finished ones are capped at 1000.
   */
  public int getProgressPermille(Epg program) {
    long elapsed = getElapsedMs(program);
    if(elapsed <= 0) {
      return 0;
    }
    long duration = program.durationMs();
    if(elapsed >= duration) {
      return 1000;
    }
    return Math.max(0, (int) (((double)elapsed / duration) * 1000));
  }

  /**
   * Durations below 1 ms give 0, so getProgressPermille returns before it divides. For a program
   * not yet started, the result is negative.
   */
  public int getElapsedMs(Epg program) {
    if(program == null || program.start() == null) {
      return 0;
    }
    if(program.durationMs() < 1) {
      return 0;
    }
    return (int) (clock.millis() - program.start().toInstant().toEpochMilli());
  }
}
