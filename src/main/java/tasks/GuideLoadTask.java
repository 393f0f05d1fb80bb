/*
 * Builds the EPG guide for the live screen from its current stream list and a map of EPG id to
 * programme lists, then gives the result to the fragment. buildGuide keeps only streams whose EPG
 * id has programmes and drops later streams that share an id. It also computes the time span
 * covering all kept programmes.
 */
package tasks;

import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.epg.EpgProgram;
import com.evdenix.app.ui.live.EpgGuideFragment;
import com.evdenix.app.ui.live.GuideData;
import com.evdenix.app.ui.live.LabelData;
import com.evdenix.app.ui.live.StyledLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The guide load launched by EpgGuideFragment (kind 1): the channels of the open category that
 * have an EPG id, with their programmes, are handed to the guide.
 */
public final class GuideLoadTask implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public GuideLoadTask(Object target, Object continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // target must be an EpgGuideFragment. Its view model's lockedChannels map serves as the
        // programme lookup keyed by EPG id.
        EpgGuideFragment fragment = (EpgGuideFragment) target;
        GuideData data = buildGuide((List) fragment.viewModel.liveStreams.getValue(), fragment.viewModel.lockedChannels);
        fragment.setData(data.channels, data.schedules, data.startMs, data.endMs);
        // l0 gets ERROR when no channel made it into the guide, and CONTENT otherwise.
        fragment.l0(data.channels.isEmpty() ? l5.e_2.ERROR : l5.e_2.CONTENT);
        return Unit.INSTANCE;
    }

    public static GuideData buildGuide(List streams, java.util.Map programsByChannel) {
        ArrayList channels = new ArrayList();
        LinkedHashMap schedules = new LinkedHashMap();
        HashSet seen = new HashSet();
        long start = Long.MAX_VALUE;
        long end = 0;
        // A null stream list yields an empty guide with start 0 and end 0.
        if (streams != null) {
            for (Object item : streams) {
                LiveStream stream = (LiveStream) item;
                String epgId = stream.epgChannelId;
                List programs = epgId == null || epgId.isEmpty() ? null : (List) programsByChannel.get(epgId);
                // programs is tested first, so seen.add only records ids that have programmes. A
                // repeated id makes add return false, so the first stream with that id wins.
                if (programs == null || !seen.add(epgId)) {
                    continue;
                }
                channels.add(new StyledLabel(new LabelData(epgId, stream.streamDisplayName, stream.streamIcon)));
                ArrayList channelSchedules = new ArrayList();
                for (Object entry : programs) {
                    EpgProgram program = (EpgProgram) entry;
                    channelSchedules.add(new m5.c_2(program.id, program.startTimestamp, program.stopTimestamp, program.title, program));
                    // Span example: programmes starting at 900 and 1000 and stopping at 1800 and
                    // 2000 give start 900 and end 2000.
                    start = Math.min(start, program.startTimestamp);
                    end = Math.max(end, program.stopTimestamp);
                }
                schedules.put(epgId, channelSchedules);
            }
        }
        return new GuideData(channels, schedules, channels.isEmpty() ? 0 : start, end);
    }
}
