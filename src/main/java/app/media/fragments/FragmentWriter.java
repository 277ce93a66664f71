package app.media.fragments;

import app.media.fragments.b0_2;
import app.media.fragments.c0_2;
import app.media.fragments.d0_2;
import app.media.fragments.l_2;

import e2.g0_2;

import g3.i0_2;

/**
 * Walks the samples of one track. Until started is set, per-sample data comes from trackInfo;
 * after that it comes from trackFragment, and samples are grouped into runs.
 */
public final class FragmentWriter
{
    public final i0_2 output;

    public final androidx.media3.common.Format dataBuffer;

    public final c0_2 trackFragment;

    public final e2.t_2 sampleData;

    public final e2.t_2 headerBuffer;

    public final e2.t_2 scratchBuffer;

    public d0_2 trackInfo;

    public l_2 sampleState;

    public int sampleIndex;

    public int runSampleIndex;

    public int runIndex;

    public int chunkIndex;

    public boolean started;

    public FragmentWriter(
            i0_2 output,
            d0_2 trackInfo,
            l_2 sampleState,
            androidx.media3.common.Format dataBuffer)
    {
        this.output      = output;
        this.trackInfo   = trackInfo;
        this.sampleState = sampleState;
        this.dataBuffer  = dataBuffer;

        this.trackFragment  = new c0_2();
        this.sampleData     = new e2.t_2();
        this.headerBuffer   = new e2.t_2(1);
        this.scratchBuffer  = new e2.t_2();

        this.trackInfo   = trackInfo;
        this.sampleState = sampleState;

        // The output is handed the buffer before the position fields are reset.
        output.b(dataBuffer);
        this.resetState();
    }

    /**
     * Before start, the flags come from trackInfo.g. After start, the flags are 1 or 0 from
     * trackFragment.j. Bit 0x40000000 is added whenever findSample returns a box.
     */
    public final int getFlags()
    {
        int flags;

        if(!this.started)
        {
            flags = this.trackInfo.g[this.sampleIndex];
        }
        else if(this.trackFragment.j[this.sampleIndex])
        {
            flags = 1;
        }
        else
        {
            flags = 0;
        }

        b0_2 box = this.findSample();

        if(box != null)
        {
            flags |= 0x40000000;
        }

        return flags;
    }

    /**
     * Null until started. The fragment's own box s.m wins; otherwise it is trackInfo.a.l[state.a].
     * A box is returned only when its flag a is true.
     */
    public final b0_2 findSample()
    {
        b0_2 result;

        if(!this.started)
        {
            result = null;
        }
        else
        {
            c0_2 s = this.trackFragment;

            l_2 state = s.a;

            String tf = g0_2.a;

            int i = state.a;

            b0_2 ds = s.m;

            if(ds == null)
            {
                b0_2[] psp = this.trackInfo.a.l;

                if(psp == null)
                {
                    ds = null;
                }
                else
                {
                    ds = psp[i];
                }
            }

            if(ds != null && ds.a)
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
     * trackFragment.g = {3, 2}, the calls return true, true, false, true, false, and the false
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

            int j = this.trackFragment.g[this.runSampleIndex];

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
     * Returns the number of bytes written to output, or 0 when there is no box. The first byte
     * holds vectorSize, with 0x80 set when subsample data follows.
     */
    public final int writeEncryptionData(int sampleSize, int clearHeaderSize)
    {
        b0_2 box = this.findSample();

        if(box == null)
        {
            return 0;
        }
        else
        {
            int vectorSize = box.d;

            c0_2 fragment = this.trackFragment;

            e2.t_2 vectorData;

            // A vector size of 0 means the constant vector in box.e is written from scratchBuffer
            // instead, with its length as the size.
            if(vectorSize != 0)
            {
                vectorData = fragment.n;
            }
            else
            {
                byte[] arr = box.e;

                String td = g0_2.a;

                int j = arr.length;

                vectorData = this.scratchBuffer;

                vectorData.K(j, arr);

                vectorSize = arr.length;
            }

            int sampleIdx = this.sampleIndex;

            boolean hasSubsamples = (fragment.k) && (fragment.l[sampleIdx]);

            int writeSubsamples;

            if(hasSubsamples || clearHeaderSize != 0)
            {
                writeSubsamples = 1;
            }
            else
            {
                writeSubsamples = 0;
            }

            int flag = (writeSubsamples != 0)? 128 : 0;

            e2.t_2 header = this.headerBuffer;

            header.a[0] = (byte) (vectorSize | flag);
            header.M(0);

            i0_2 out = this.output;

            out.f(header, 1, 1);

            out.f(vectorData, vectorSize, 1);

            if(writeSubsamples == 0)
            {
                // For example, an 8-byte vector with no subsamples and clearHeaderSize 0 gives 9
                // bytes.
                return vectorSize + 1;
            }
            else
            {
                e2.t_2 subsampleData;

                if(!hasSubsamples)
                {
                    // Builds a single-entry subsample block: count 1, clearHeaderSize clear bytes,
                    // then sampleSize as the 4-byte second count. With an 8-byte vector the total
                    // is 8 + 1 + 8 = 17.
                    subsampleData = this.sampleData;

                    subsampleData.J(8);

                    byte[] sd = subsampleData.a;

                    sd[0] = 0;
                    sd[1] = 1;

                    sd[2] = (byte) (clearHeaderSize >> 8 & 0xFF);
                    sd[3] = (byte) (clearHeaderSize & 0xFF);
                    sd[4] = (byte) (sampleSize >> 24 & 0xFF);
                    sd[5] = (byte) (sampleSize >> 16 & 0xFF);
                    sd[6] = (byte) (sampleSize >> 8 & 0xFF);
                    sd[7] = (byte) (sampleSize & 0xFF);

                    out.f(subsampleData, 8, 1);

                    return vectorSize + 9;
                }
                else
                {
                    subsampleData = fragment.n;

                    int subsampleCount = subsampleData.G();

                    subsampleData.N(-2);

                    // Two count bytes plus 6 bytes per entry. For 3 entries, that is 20 bytes.
                    int subsampleDataLength = 2 + (6 * subsampleCount);

                    if(clearHeaderSize != 0)
                    {
                        e2.t_2 sd = this.sampleData;

                        sd.J(subsampleDataLength);

                        byte[] arr2 = sd.a;

                        subsampleData.k(arr2, 0, subsampleDataLength);

                        // Adds clearHeaderSize to the first entry's big-endian clear count on a
                        // copy in sampleData. For example, 10 + 5 = 15.
                        int clearBytes = (arr2[2] & 0xFF) << 8 | (arr2[3] & 0xFF);

                        int adjustedClearBytes = clearBytes + clearHeaderSize;

                        arr2[2] = (byte) (adjustedClearBytes >> 8 & 0xFF);
                        arr2[3] = (byte) (adjustedClearBytes  & 0xFF);

                        subsampleData = sd;
                    }

                    out.f(subsampleData, subsampleDataLength, 1);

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
        this.trackFragment.d = 0;
        this.trackFragment.p = 0L;
        this.trackFragment.q = false;
        this.trackFragment.k = false;
        this.trackFragment.o = false;
        this.trackFragment.m = null;

        this.sampleIndex     = 0;
        this.runSampleIndex  = 0;
        this.runIndex        = 0;
        this.chunkIndex      = 0;
        // With started false, later reads go back to the trackInfo tables.
        this.started         = false;
    }
}
