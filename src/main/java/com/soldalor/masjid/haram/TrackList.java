package com.soldalor.masjid.haram;

import java.util.ArrayList;

/**
 * The tracks that can be played, in order; a track number is an index into it.
 */
public class TrackList extends ArrayList<Track>
{
}
