package com.sybeno.tkl.service.api.play_sentences;

public interface PlaySentencesRepository {

    /**
     * Holds the must-play-sentences setting as one boolean flag.
     */
    void setMustPlaySentences(boolean must);

    boolean getMustPlaySentences();
}
