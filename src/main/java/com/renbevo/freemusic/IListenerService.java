package com.renbevo.freemusic;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Playback commands of {@link LocalMusicService}. The service runs in the app's process, so the
 * binder it returns is this interface itself.
 */
public interface IListenerService {

    void skipToNext() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void stop() throws RemoteException;

    void setShuffle(boolean shuffle) throws RemoteException;

    /**
     * Takes REPEAT_NONE, REPEAT_ALL or REPEAT_CURRENT of LocalMusicService; other values are
     * stored and act like REPEAT_NONE.
     */
    void setRepeatMode(int repeatMode) throws RemoteException;

    void setShuffleMode(int shuffleMode) throws RemoteException;

    /**
     * In milliseconds; ignored while no track is prepared.
     */
    void seek(long position) throws RemoteException;

    void setAudioSource(String path) throws RemoteException;

    /**
     * Removes the tracks from first to last, both included.
     */
    void removeTracks(int first, int last) throws RemoteException;

    /**
     * Replaces the queue with list and loads the track at position (a random one for -1).
     */
    void open(long[] list, int position, long sourceId, int sourceType) throws RemoteException;

    /**
     * Puts list after the playing track (action 2) or at the end of the queue (action 3).
     */
    void enqueue(long[] list, int action, long sourceId, int sourceType) throws RemoteException;

    /**
     * -1 while nothing has been loaded.
     */
    int getQueuePosition() throws RemoteException;

    int getRepeatModeValue() throws RemoteException;

    int getShuffleModeValue() throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    int getDurationMs() throws RemoteException;

    int indexOfTrack(long id) throws RemoteException;

    long getAudioId() throws RemoteException;

    long getQueueLength() throws RemoteException;

    /**
     * Both this and getPosition() return the played milliseconds, and 0 while nothing is prepared.
     */
    long getPositionMs() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    String getTrackArtist() throws RemoteException;

    String getTrackAlbum() throws RemoteException;

    String getTrackTitle() throws RemoteException;

    long[] getQueue() throws RemoteException;

    abstract class Stub extends Binder implements IListenerService {

        /**
         * In-process binding: the binder is the service's own implementation.
         */
        public static IListenerService asInterface(IBinder binder) {
            // Works only for a binder from this process. A proxy from another process is not this
            // interface, so the cast throws ClassCastException.
            return (IListenerService) binder;
        }
    }
}
