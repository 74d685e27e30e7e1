/*
 * Holds the five fields of one dramastate row, with episode starting at 1.
 */
package app.data;

public final class DramaState {
    public long dramaId;
    public int episode;
    public Long id;
    public int playedTime;
    public long updateTime;

    public DramaState() {
        this.episode = 1;
    }
}
