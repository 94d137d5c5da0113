package com.renbevo.freemusic.youtube.model;

import java.util.List;
import java.util.Locale;

/**
 * Model for YouTube playlist groups.
 */
public class PlayListGroup {

    private String groupName;
    private List<Playlist> playLists;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public List<Playlist> getPlayLists() {
        return playLists;
    }

    public void setPlayLists(List<Playlist> playLists) {
        this.playLists = playLists;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            PlayListGroup other = (PlayListGroup) obj;
            // Groups are equal when their names match ignoring case, so a null name here throws.
            return getGroupName().equalsIgnoreCase(other.getGroupName());
        }
    }

    @Override
    public int hashCode() {
        // Case-blind like equals.
        return getGroupName().toLowerCase(Locale.ROOT).hashCode();
    }


}
