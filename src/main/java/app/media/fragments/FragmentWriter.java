/*
 * Keeps the write position of one track while samples of a fragmented MP4 stream are passed to a
 * TrackOutput. While started is false, sample flags come from the TrackSampleTable; once started,
 * they come from the current TrackFragment, and advanceSample also walks its runs using
 * trunLength. findSample picks the encryption box for the current sample, and both getFlags and
 * writeEncryptionData use it to decide whether the sample is encrypted. writeEncryptionData writes
 * a signal byte, a vector and an optional subsample table ahead of the sample data and reports how
 * many bytes it wrote. resetState, also run by the constructor, returns every cursor to zero,
 * clears the fragment's run and encryption state and sets started to false.
 */
package app.media.fragments;

import app.media.fragments.TrackEncryptionBox;
import app.media.fragments.TrackFragment;
import app.media.fragments.TrackSampleTable;
import app.media.fragments.DefaultSampleValues;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.TrackOutput;

public final class FragmentWriter
{
    public final TrackOutput output;

    /**
     * Format handed to output once, in the constructor.
     */
    public final Format dataBuffer;

    public final TrackFragment trackFragment;

    /**
     * Scratch space for the subsample table writeEncryptionData builds or edits; its contents are
     * replaced on each such call.
     */
    public final ParsableByteArray sampleData;

    /**
     * Holds the single signal byte written ahead of the vector.
     */
    public final ParsableByteArray headerBuffer;

    /**
     * Wraps box.defaultInitializationVector when the box has no per-sample vector.
     */
    public final ParsableByteArray scratchBuffer;

    /**
     * Sample table read for flags while started is false, and for its track's per-description
     * encryption boxes.
     */
    public TrackSampleTable trackInfo;

    public DefaultSampleValues sampleState;

    /**
     * Index of the current sample; getFlags and writeEncryptionData index per-sample arrays with
     * it, so it must stay below their lengths.
     */
    public int sampleIndex;

    /**
     * Index into trackFragment.trunLength of the run the current sample belongs to.
     */
    public int runSampleIndex;

    /**
     * Position of the current sample inside that run; back to 0 when a run ends.
     */
    public int runIndex;

    public int chunkIndex;

    /**
     * false while samples come from trackInfo, true once they come from trackFragment; getFlags,
     * findSample and advanceSample all branch on it.
     */
    public boolean started;

    public FragmentWriter(
            TrackOutput output,
            TrackSampleTable trackInfo,
            DefaultSampleValues sampleState,
            Format dataBuffer)
    {
        this.output      = output;
        this.trackInfo   = trackInfo;
        this.sampleState = sampleState;
        this.dataBuffer  = dataBuffer;

        this.trackFragment  = new TrackFragment();
        this.sampleData     = new ParsableByteArray();
        this.headerBuffer   = new ParsableByteArray(1);
        this.scratchBuffer  = new ParsableByteArray();

        this.trackInfo   = trackInfo;
        this.sampleState = sampleState;

        // Sent before resetState, so output has the track format as soon as the writer exists.
        output.format(dataBuffer);
        this.resetState();
    }

    /**
     * Before start, the flags come from trackInfo.flags. After start, the flags are 1 or 0 from
     * trackFragment.sampleIsSyncFrameTable. Bit 0x40000000 is added whenever findSample returns a box.
     */
    public final int getFlags()
    {
        int flags;

        if(!this.started)
        {
            flags = this.trackInfo.flags[this.sampleIndex];
        }
        else if(this.trackFragment.sampleIsSyncFrameTable[this.sampleIndex])
        {
            flags = 1;
        }
        else
        {
            flags = 0;
        }

        TrackEncryptionBox box = this.findSample();

        if(box != null)
        {
            flags |= 0x40000000;
        }

        return flags;
    }

    /**
     * Null until started. The fragment's own box s.trackEncryptionBox wins; otherwise it is trackInfo.track.sampleDescriptionEncryptionBoxes[state.sampleDescriptionIndex].
     * A box is returned only when its flag isEncrypted is true.
     */
    public final TrackEncryptionBox findSample()
    {
        TrackEncryptionBox result;

        if(!this.started)
        {
            result = null;
        }
        else
        {
            TrackFragment s = this.trackFragment;

            DefaultSampleValues state = s.header;

            String tf = Util.DEVICE_DEBUG_INFO;

            int i = state.sampleDescriptionIndex;

            TrackEncryptionBox ds = s.trackEncryptionBox;

            if(ds == null)
            {
                TrackEncryptionBox[] psp = this.trackInfo.track.sampleDescriptionEncryptionBoxes;

                if(psp == null)
                {
                    ds = null;
                }
                else
                {
                    // sampleDescriptionIndex must be within the array; a present but shorter array
                    // fails with ArrayIndexOutOfBoundsException.
                    ds = psp[i];
                }
            }

            if(ds != null && ds.isEncrypted)
            {
                result = ds;
            }
            else
            {
                result = null;
            }
        }

        return result;
    }

    /**
     * sampleIndex always advances. true means the next sample is in the same run. With
     * trackFragment.trunLength = {3, 2}, the calls return true, true, false, true, false, and the false
     * results mark run ends.
     */
    public final boolean advanceSample()
    {
        this.sampleIndex++;

        boolean b;

        if(!this.started)
        {
            b = false;
        }
        else
        {
            int i = ++this.runIndex;

            // Number of samples in the run being walked.
            int j = this.trackFragment.trunLength[this.runSampleIndex];

            if(i == j)
            {
                this.runSampleIndex++;
                this.runIndex = 0;

                b = false;
            }
            else
            {
                b = true;
            }
        }

        return b;
    }

    /**
     * Returns the number of bytes written ahead of the sample: 0 when findSample gives no box,
     * else 1 signal byte plus the vector plus any subsample table. For an 8-byte vector with no
     * subsamples and no clear header it writes 0x08 and the vector and returns 9.
     */
    public final int writeEncryptionData(int sampleSize, int clearHeaderSize)
    {
        TrackEncryptionBox box = this.findSample();

        if(box == null)
        {
            return 0;
        }
        else
        {
            int vectorSize = box.perSampleIvSize;

            TrackFragment fragment = this.trackFragment;

            ParsableByteArray vectorData;

            // A vector size of 0 means the constant vector in box.defaultInitializationVector is written from scratchBuffer
            // instead, with its length as the size.
            if(vectorSize != 0)
            {
                vectorData = fragment.sampleEncryptionData;
            }
            else
            {
                byte[] arr = box.defaultInitializationVector;

                String td = Util.DEVICE_DEBUG_INFO;

                int j = arr.length;

                vectorData = this.scratchBuffer;

                vectorData.reset(j, arr);

                vectorSize = arr.length;
            }

            int sampleIdx = this.sampleIndex;

            boolean hasSubsamples = (fragment.definesEncryptionData) && (fragment.sampleHasSubsampleEncryptionTable[sampleIdx]);

            int writeSubsamples;

            // A table is written when the fragment has one for this sample, or when a clear header
            // must be marked even though it has none.
            if(hasSubsamples || clearHeaderSize != 0)
            {
                writeSubsamples = 1;
            }
            else
            {
                writeSubsamples = 0;
            }

            int flag = (writeSubsamples != 0)? 128 : 0;

            ParsableByteArray header = this.headerBuffer;

            // Low bits carry the vector size and bit 0x80 says a subsample table follows; a
            // 16-byte vector with a table gives 16 | 128 = 144.
            header.data[0] = (byte) (vectorSize | flag);
            header.setPosition(0);

            TrackOutput out = this.output;

            out.sampleData(header, 1, 1);

            // With a per-sample vector this reads from fragment.sampleEncryptionData and moves its
            // position, so the subsample table read later starts right after the vector.
            out.sampleData(vectorData, vectorSize, 1);

            if(writeSubsamples == 0)
            {
                return vectorSize + 1;
            }
            else
            {
                ParsableByteArray subsampleData;

                if(!hasSubsamples)
                {
                    subsampleData = this.sampleData;

                    // Builds a one-entry table: count 1, clearHeaderSize clear bytes, sampleSize
                    // protected bytes. For clearHeaderSize 5 and sampleSize 100 the bytes are 00
                    // 01 00 05 00 00 00 64, and the method returns vectorSize + 9.
                    subsampleData.reset(8);

                    byte[] sd = subsampleData.data;

                    sd[0] = 0;
                    sd[1] = 1;

                    sd[2] = (byte) (clearHeaderSize >> 8 & 0xFF);
                    sd[3] = (byte) (clearHeaderSize & 0xFF);
                    sd[4] = (byte) (sampleSize >> 24 & 0xFF);
                    sd[5] = (byte) (sampleSize >> 16 & 0xFF);
                    sd[6] = (byte) (sampleSize >> 8 & 0xFF);
                    sd[7] = (byte) (sampleSize & 0xFF);

                    out.sampleData(subsampleData, 8, 1);

                    return vectorSize + 9;
                }
                else
                {
                    subsampleData = fragment.sampleEncryptionData;

                    int subsampleCount = subsampleData.readUnsignedShort();

                    // Steps back over the count just read, so the copy or write below includes it.
                    subsampleData.skipBytes(-2);

                    // Two bytes of count plus six per entry (two clear, four protected); 3 entries
                    // give 20 bytes.
                    int subsampleDataLength = 2 + (6 * subsampleCount);

                    if(clearHeaderSize != 0)
                    {
                        ParsableByteArray sd = this.sampleData;

                        sd.reset(subsampleDataLength);

                        byte[] arr2 = sd.data;

                        subsampleData.readBytes(arr2, 0, subsampleDataLength);

                        // Only the first entry's clear count grows by clearHeaderSize, in the copy
                        // held by sampleData: 10 clear bytes with a 5-byte header become 15.
                        int clearBytes = (arr2[2] & 0xFF) << 8 | (arr2[3] & 0xFF);

                        int adjustedClearBytes = clearBytes + clearHeaderSize;

                        arr2[2] = (byte) (adjustedClearBytes >> 8 & 0xFF);
                        arr2[3] = (byte) (adjustedClearBytes  & 0xFF);

                        subsampleData = sd;
                    }

                    out.sampleData(subsampleData, subsampleDataLength, 1);

                    // Signal byte, vector and table; an 8-byte vector with a 3-entry table gives 1
                    // + 8 + 20 = 29.
                    return vectorSize + 1 + subsampleDataLength;
                }
            }
        }
    }

    /**
     * Resets the fragment and sample position state.
     */
    public final void resetState()
    {
        this.trackFragment.trunCount = 0;
        this.trackFragment.nextFragmentDecodeTime = 0L;
        this.trackFragment.nextFragmentDecodeTimeIncludesMoov = false;
        this.trackFragment.definesEncryptionData = false;
        this.trackFragment.sampleEncryptionDataNeedsFill = false;
        this.trackFragment.trackEncryptionBox = null;

        // With started false, getFlags reads trackInfo again, from the first sample.
        this.sampleIndex     = 0;
        this.runSampleIndex  = 0;
        this.runIndex        = 0;
        this.chunkIndex      = 0;
        this.started         = false;
    }
}
