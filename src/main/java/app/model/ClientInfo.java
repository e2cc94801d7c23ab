/*
 * Represents a message with four text fields, each stored either as a String or as an i.k.d.c
 * value, and uses bitField0_ to record which fields were present. The stream constructor fills the
 * fields and their bits. a() writes only the fields whose bits are set, after b() has computed and
 * cached the size, and c() caches whether the first text field is present. The nested Builder
 * gathers values and bits; buildPartial copies them into a new instance through the static
 * setters, and mergeFrom copies only the fields another instance marks as present.
 */
package app.model;

import java.io.IOException;

public final class ClientInfo extends i.k.d.g_2 implements i.k.d.m_2 {

    /**
     * Each parse goes through the stream constructor with a null marker, which that constructor
     * discards.
     */
    public static i.k.d.n_2<ClientInfo> PARSER = new i.k.d.b<ClientInfo>() {
        @Override
        public ClientInfo c(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry) throws i.k.d.h_2 {
            return new ClientInfo(input, extensionRegistry, null);
        }
    };
    /**
     * Created with the constructor that sets nothing; the static block below then gives it empty
     * strings. Builder.mergeFrom compares against this object by identity and skips merging it.
     */
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo(true);
    /**
     * -1 means not yet checked, 0 means c() failed and 1 means c() passed; after the first check
     * c() only reads this value.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means b() has not run yet; any other value is returned by b() as it is.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Bit 1 marks primaryText, 2 secondaryText, 4 tertiaryText and 8 quaternaryText. The texts
     * default to "", so a clear bit is the only way to tell an absent field from an empty one.
     */
    public int bitField0_;
    /**
     * Each of the four text fields holds either a String or an i.k.d.c; the matching *Bytes getter
     * replaces a String with i.k.d.c on its first call.
     */
    public Object primaryText;
    public Object quaternaryText;
    public Object secondaryText;
    public Object tertiaryText;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * The marker argument is ignored; this only forwards the builder to the superclass
     * constructor.
     */
    public ClientInfo(i.k.d.g_2.a_2 builder, ClientInfoMarker unused) {
        this(builder);
    }

    public ClientInfo(i.k.d.g_2.a_2 builder) {
        super(builder);
    }

    /**
     * Leaves every text field null and bitField0_ at 0; here it builds DEFAULT_INSTANCE, which
     * initFields then fills.
     */
    public ClientInfo(boolean noInit) {
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    /**
     * mergeFrom copies only the fields whose bits are set, so passing DEFAULT_INSTANCE returns an
     * empty builder.
     */
    public static Builder newBuilder(ClientInfo prototype) {
        Builder builder = newBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static setters let Builder.buildPartial write a new instance's fields directly;
     * setBitField0 replaces the whole mask instead of OR-ing into it.
     */
    public static int setBitField0(ClientInfo clientInfo, int bitField0) {
        clientInfo.bitField0_ = bitField0;
        return bitField0;
    }

    public static Object getPrimaryText(ClientInfo clientInfo) {
        return clientInfo.primaryText;
    }

    public static Object setPrimaryText(ClientInfo clientInfo, Object primaryText) {
        clientInfo.primaryText = primaryText;
        return primaryText;
    }

    public static Object getSecondaryText(ClientInfo clientInfo) {
        return clientInfo.secondaryText;
    }

    public static Object setSecondaryText(ClientInfo clientInfo, Object secondaryText) {
        clientInfo.secondaryText = secondaryText;
        return secondaryText;
    }

    public static Object getTertiaryText(ClientInfo clientInfo) {
        return clientInfo.tertiaryText;
    }

    public static Object setTertiaryText(ClientInfo clientInfo, Object tertiaryText) {
        clientInfo.tertiaryText = tertiaryText;
        return tertiaryText;
    }

    public static Object getQuaternaryText(ClientInfo clientInfo) {
        return clientInfo.quaternaryText;
    }

    public static Object setQuaternaryText(ClientInfo clientInfo, Object quaternaryText) {
        clientInfo.quaternaryText = quaternaryText;
        return quaternaryText;
    }

    /**
     * Sets the texts to empty strings so the getters never meet null; bitField0_ is left
     * untouched.
     */
    public final void initFields() {
        this.primaryText = "";
        this.secondaryText = "";
        this.tertiaryText = "";
        this.quaternaryText = "";
    }

    public ClientInfo(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry, ClientInfoMarker unused) throws i.k.d.h_2 {
        this(input, extensionRegistry);
    }

    // Reads fields until the end of input or a tag that cannot be handled
    public ClientInfo(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry) throws i.k.d.h_2 {
        // Called before the loop so that any field missing from the input reads as "" with its bit
        // clear.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.u();
                // 10, 18, 26 and 34 equal field number times 8 plus 2 for fields 1 to 4, the same
                // numbers a() writes with. A repeated tag overwrites the earlier value; input with
                // tags 10 and then 26 leaves bitField0_ = 1 | 4 = 5.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    this.bitField0_ |= 1;
                    this.primaryText = input.h();
                } else if (tag == 18) {
                    this.bitField0_ |= 2;
                    this.secondaryText = input.h();
                } else if (tag == 26) {
                    this.bitField0_ |= 4;
                    this.tertiaryText = input.h();
                } else if (tag == 34) {
                    this.bitField0_ |= 8;
                    this.quaternaryText = input.h();
                } else if (!h(input, extensionRegistry, tag)) {
                    // A false result from h() ends the loop, and the fields read so far are kept.
                    done = true;
                }
            }
        } catch (i.k.d.h_2 e) {
            // The exception is passed to e.g(this) and rethrown; an IOException is first wrapped
            // in a new i.k.d.h_2 that carries the same message.
            e.g(this);
            throw e;
        } catch (IOException e2) {
            i.k.d.h_2 invalidProtocolBufferException = new i.k.d.h_2(e2.getMessage());
            invalidProtocolBufferException.g(this);
            throw invalidProtocolBufferException;
        } finally {
            // Runs whether parsing succeeded or threw.
            g();
        }
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    // Writes the set fields to the output stream
    @Override
    public void a(i.k.d.e_2 output) throws IOException {
        // b() is called first so the size cache is filled before any field is written.
        b();
        // Fields are written in number order, 1 to 4, and only when their bit is set; a field with
        // a clear bit is skipped even if its text is not empty.
        if ((this.bitField0_ & 1) == 1) {
            output.E(1, getPrimaryTextBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.E(2, getSecondaryTextBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.E(3, getTertiaryTextBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.E(4, getQuaternaryTextBytes());
        }
    }

    // Computes the serialized size once and caches it
    @Override
    public int b() {
        int size;
        int cached = this.memoizedSerializedSize;
        // Once cached, the size is returned without looking at the fields again, so later changes
        // made through the static setters do not change it.
        if (cached != -1) {
            return cached;
        }
        // Each present field adds the size of its number and bytes; with only bits 1 and 8 set,
        // the size is the sum of the field 1 and field 4 terms.
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + i.k.d.e_2.d(1, getPrimaryTextBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += i.k.d.e_2.d(2, getSecondaryTextBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += i.k.d.e_2.d(3, getTertiaryTextBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size = size2 + i.k.d.e_2.d(4, getQuaternaryTextBytes());
        } else {
            size = size2;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    // Only the first text field is required
    @Override
    public final boolean c() {
        // The answer depends only on bit 1 and is cached in memoizedIsInitialized, so the fields
        // are checked only on the first call.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == -1) {
            if (!hasPrimaryText()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        } else if (isInitialized == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasPrimaryText() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * A String is converted with i.k.d.c.d and the result is stored back in the field, so later
     * calls take the cast branch and return that same object. The default "" is converted the same
     * way.
     */
    public i.k.d.c getPrimaryTextBytes() {
        Object ref = this.primaryText;
        if (!(ref instanceof String)) {
            return (i.k.d.c) ref;
        }
        i.k.d.c b = i.k.d.c.d((String) ref);
        this.primaryText = b;
        return b;
    }

    public boolean hasSecondaryText() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Uses the same convert-once-and-store step as getPrimaryTextBytes, here for secondaryText;
     * the tertiary and quaternary getters below do the same.
     */
    public i.k.d.c getSecondaryTextBytes() {
        Object ref = this.secondaryText;
        if (!(ref instanceof String)) {
            return (i.k.d.c) ref;
        }
        i.k.d.c b = i.k.d.c.d((String) ref);
        this.secondaryText = b;
        return b;
    }

    public boolean hasTertiaryText() {
        return (this.bitField0_ & 4) == 4;
    }

    public i.k.d.c getTertiaryTextBytes() {
        Object ref = this.tertiaryText;
        if (!(ref instanceof String)) {
            return (i.k.d.c) ref;
        }
        i.k.d.c b = i.k.d.c.d((String) ref);
        this.tertiaryText = b;
        return b;
    }

    public boolean hasQuaternaryText() {
        return (this.bitField0_ & 8) == 8;
    }

    public i.k.d.c getQuaternaryTextBytes() {
        Object ref = this.quaternaryText;
        if (!(ref instanceof String)) {
            return (i.k.d.c) ref;
        }
        i.k.d.c b = i.k.d.c.d((String) ref);
        this.quaternaryText = b;
        return b;
    }

    /**
     * Uses the same bit layout as the message: 1 primary, 2 secondary, 4 tertiary, 8 quaternary.
     */
    public static final class Builder extends i.k.d.g_2.a_2<ClientInfo, Builder> implements i.k.d.m_2 {
        public int bitField0_;
        public Object primaryText_ = "";
        public Object quaternaryText_ = "";
        public Object secondaryText_ = "";
        public Object tertiaryText_ = "";

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder newBuilder() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // The copy goes through buildPartial and mergeFrom, so only values whose bits are set
            // reach the clone; the others start again as "".
            Builder builder = create();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void maybeForceBuilderInitialization() {
        }

        /**
         * All four values are copied whatever their bits, and the bits are copied one for one;
         * builder bits 1 | 8 = 9 give the result bits 9. c() is not called here, so the result may
         * lack primaryText.
         */
        public ClientInfo buildPartial() {
            ClientInfo result = new ClientInfo(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            ClientInfo.setPrimaryText(result, this.primaryText_);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            ClientInfo.setSecondaryText(result, this.secondaryText_);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            ClientInfo.setTertiaryText(result, this.tertiaryText_);
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            ClientInfo.setQuaternaryText(result, this.quaternaryText_);
            ClientInfo.setBitField0(result, to_bitField0_);
            return result;
        }

        /**
         * A field present in other overwrites this builder's value and sets its bit; a field
         * absent from other leaves the builder's value as it was. Values are copied as stored,
         * either String or i.k.d.c.
         */
        public Builder mergeFrom(ClientInfo other) {
            if (other == ClientInfo.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrimaryText()) {
                this.bitField0_ |= 1;
                this.primaryText_ = ClientInfo.getPrimaryText(other);
            }
            if (other.hasSecondaryText()) {
                this.bitField0_ |= 2;
                this.secondaryText_ = ClientInfo.getSecondaryText(other);
            }
            if (other.hasTertiaryText()) {
                this.bitField0_ |= 4;
                this.tertiaryText_ = ClientInfo.getTertiaryText(other);
            }
            if (other.hasQuaternaryText()) {
                this.bitField0_ |= 8;
                this.quaternaryText_ = ClientInfo.getQuaternaryText(other);
            }
            return this;
        }
    }
}
