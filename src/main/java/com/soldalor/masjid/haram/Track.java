package com.soldalor.masjid.haram;

/**
 * Pairs a raw resource id with a name that cannot change afterwards. Only the id is ever read.
 */
public class Track 
{

	/** Instance of the track's R.raw resource ID. */
	private int trackResId;
	
	/** The name/title of the track. */
	@SuppressWarnings("unused")
	private String trackName;
	
	
	public Track( final int trackResId, final String trackName ) 
	{
		/* Initialize the attributes. */
		this.trackResId = 0;
		this.trackName = null;
		
		this.trackResId = trackResId;
		this.trackName = trackName;
	}
	
	/**
	 * Get the track's R.raw resource ID.
	 * 
	 * @return The track's R.raw resource ID 
	 */
	public int getTrackResId() 
	{
		return trackResId;
	}

}
