/*
 * Represents an event message with a timestamp, a connect type, a repeated list of ConnectionItem
 * and a text field. The stream constructor reads the scalar fields and parses each item with
 * ConnectionItem.PARSER. a() writes the set fields and every item after b() has cached the size.
 * c() requires the timestamp, the connect type and a passing c() on each item. The Builder marks
 * fields through its setters and adds items to a list it copies before writing, and build() runs
 * buildPartial and then c(). The Builder puts text at bit 8 and uses bit 4 to mean it owns a
 * writable item list, while the message puts text at bit 4.
 */
package app.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ConnectionEvent extends i.k.d.g_2 implements i.k.d.m_2 {
    /**
     * The parser's c() builds every instance through the stream constructor, passing a null
     * marker.
     */
    public static i.k.d.n_2<ConnectionEvent> PARSER = new i.k.d.b<ConnectionEvent>() {
        @Override
        public ConnectionEvent c(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry) throws i.k.d.h_2 {
            return new ConnectionEvent(input, extensionRegistry, null);
        }
    };
    /**
     * Builder.mergeFrom compares against this object by identity and skips merging it.
     */
    public static final ConnectionEvent DEFAULT_INSTANCE = new ConnectionEvent(true);
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    /**
     * Bit 1 marks timestamp, 2 connectType and 4 text. items has no bit; an empty list means there
     * are no items.
     */
    public int bitField0_;
    public int connectType;
    /**
     * Starts as Collections.emptyList(), and after parsing or buildPartial it is an unmodifiable
     * list, so it cannot be added to in place.
     */
    public List<ConnectionItem> items;
    public long timestamp;
    /**
     * Holds either a String or an i.k.d.c; getTextBytes replaces a String with the converted
     * value.
     */
    public Object text;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public ConnectionEvent(i.k.d.g_2.a_2 builder, ConnectionEventMarker unused) {
        this(builder);
    }

    public ConnectionEvent(i.k.d.g_2.a_2 builder) {
        super(builder);
    }

    public ConnectionEvent(boolean noInit) {
    }

    public static ConnectionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Hands the bytes to PARSER, whose c() builds the message through the stream constructor.
     */
    public static ConnectionEvent parseFrom(byte[] data) throws i.k.d.h_2 {
        return PARSER.a(data);
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public static long setTimestamp(ConnectionEvent connectionEvent, long timestamp) {
        connectionEvent.timestamp = timestamp;
        return timestamp;
    }

    public static int setConnectType(ConnectionEvent connectionEvent, int connectType) {
        connectionEvent.connectType = connectType;
        return connectType;
    }

    /**
     * Returns the stored list itself; Builder.mergeFrom may adopt it as the builder's own list.
     */
    public static List getItemsList(ConnectionEvent connectionEvent) {
        return connectionEvent.items;
    }

    public static List setItems(ConnectionEvent connectionEvent, List items) {
        connectionEvent.items = items;
        return items;
    }

    public static Object getText(ConnectionEvent connectionEvent) {
        return connectionEvent.text;
    }

    public static Object setText(ConnectionEvent connectionEvent, Object text) {
        connectionEvent.text = text;
        return text;
    }

    public static int setBitField0(ConnectionEvent connectionEvent, int bitField0) {
        connectionEvent.bitField0_ = bitField0;
        return bitField0;
    }

    public final void initFields() {
        this.timestamp = 0;
        this.connectType = 0;
        this.items = Collections.emptyList();
        this.text = "";
    }

    public ConnectionEvent(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry, ConnectionEventMarker unused) throws i.k.d.h_2 {
        this(input, extensionRegistry);
    }

    // Reads fields until the end of input or a tag that cannot be handled
    public ConnectionEvent(i.k.d.d_2 input, i.k.d.f_2 extensionRegistry) throws i.k.d.h_2 {
        // Local flag whose bit 4 means items has been replaced by a new ArrayList. It is separate
        // from bitField0_, where bit 4 marks text.
        int mutable_bitField0_ = 0;
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.u();
                // 8 and 16 equal field number times 8 plus 0 for fields 1 and 2; 26 and 34 equal
                // field number times 8 plus 2 for fields 3 and 4, the same numbers a() writes
                // with. Repeated scalar tags overwrite, while each tag 26 adds one item.
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.bitField0_ |= 1;
                    this.timestamp = input.w();
                } else if (tag == 16) {
                    this.bitField0_ |= 2;
                    this.connectType = input.v();
                } else if (tag == 26) {
                    // The first item replaces the shared empty list with a new ArrayList, and
                    // later items are appended to it.
                    if ((mutable_bitField0_ & 4) != 4) {
                        this.items = new ArrayList();
                        mutable_bitField0_ |= 4;
                    }
                    this.items.add(input.n(ConnectionItem.PARSER, extensionRegistry));
                } else if (tag == 34) {
                    this.bitField0_ |= 4;
                    this.text = input.h();
                } else if (!h(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (i.k.d.h_2 e) {
            e.g(this);
            throw e;
        } catch (IOException e2) {
            i.k.d.h_2 invalidProtocolBufferException = new i.k.d.h_2(e2.getMessage());
            invalidProtocolBufferException.g(this);
            throw invalidProtocolBufferException;
        } finally {
            // The list is made read-only only if it was created here, and this runs even when an
            // exception is leaving the constructor.
            if ((mutable_bitField0_ & 4) == 4) {
                this.items = Collections.unmodifiableList(this.items);
            }
            g();
        }
    }

    // Writes the set fields to the output stream
    @Override
    public void a(i.k.d.e_2 output) throws IOException {
        // b() is called first so the size cache is filled before any field is written.
        b();
        if ((this.bitField0_ & 1) == 1) {
            output.d0(1, this.timestamp);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.b0(2, this.connectType);
        }
        // Each item is written as field 3 in list order, with no bit check; an empty list writes
        // nothing.
        for (int i = 0; i < this.items.size(); i++) {
            output.Q(3, this.items.get(i));
        }
        if ((this.bitField0_ & 4) == 4) {
            output.E(4, getTextBytes());
        }
    }

    // Computes the serialized size once and caches it
    @Override
    public int b() {
        int size;
        int cached = this.memoizedSerializedSize;
        // Once cached, the size is returned without recomputing, so changes made later through the
        // static setters are not reflected.
        if (cached != -1) {
            return cached;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = i.k.d.e_2.w(1, this.timestamp) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += i.k.d.e_2.u(2, this.connectType);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            size += i.k.d.e_2.p(3, this.items.get(i2));
        }
        if ((this.bitField0_ & 4) == 4) {
            size += i.k.d.e_2.d(4, getTextBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    // Checks that the required fields and all items are set
    @Override
    public final boolean c() {
        // -1 means unchecked; otherwise the cached 0 or 1 is the answer.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // timestamp and connectType are required and text is not. Each item must pass its own c(),
        // the first failure caches 0, and an empty item list passes.
        if (!hasTimestamp()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasConnectType()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < getItemsCount(); i++) {
                if (!getItems(i).c()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 1) == 1;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasConnectType() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getConnectType() {
        return this.connectType;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    /**
     * An index outside 0 to getItemsCount() - 1 fails in List.get.
     */
    public ConnectionItem getItems(int index) {
        return this.items.get(index);
    }

    public boolean hasText() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * A String is converted with i.k.d.c.d and stored back, so later calls return the same
     * converted object.
     */
    public i.k.d.c getTextBytes() {
        Object ref = this.text;
        if (!(ref instanceof String)) {
            return (i.k.d.c) ref;
        }
        i.k.d.c b = i.k.d.c.d((String) ref);
        this.text = b;
        return b;
    }

    /**
     * Bit 1 marks timestamp, 2 connectType and 8 text, while bit 4 means items_ is the builder's
     * own ArrayList and may be changed in place.
     */
    public static final class Builder extends i.k.d.g_2.a_2<ConnectionEvent, Builder> implements i.k.d.m_2 {
        public int bitField0_;
        public int connectType_;
        public List<ConnectionItem> items_ = Collections.emptyList();
        public Object text_ = "";
        public long timestamp_;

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
            Builder builder = create();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void maybeForceBuilderInitialization() {
        }

        public Builder setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
            return this;
        }

        public Builder setConnectType(int value) {
            this.bitField0_ |= 2;
            this.connectType_ = value;
            return this;
        }

        /**
         * Copies items_ into a new ArrayList the first time a change is needed, because items_ may
         * be the shared empty list or a list shared with a message.
         */
        public final void ensureItemsIsMutable() {
            if ((this.bitField0_ & 4) != 4) {
                this.items_ = new ArrayList(this.items_);
                this.bitField0_ |= 4;
            }
        }

        public Builder addItems(ConnectionItem value) {
            // A null item is rejected before the list is copied or changed.
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items_.add(value);
            return this;
        }

        public Builder setText(String value) {
            Objects.requireNonNull(value);
            // Builder bit 8 is carried over as bit 4 of the built message.
            this.bitField0_ |= 8;
            this.text_ = value;
            return this;
        }

        /**
         * Unlike buildPartial, this returns the result only when c() passes.
         */
        public ConnectionEvent build() {
            ConnectionEvent result = buildPartial();
            if (result.c()) {
                return result;
            }
            // Throws whatever i.k.d.a_2.a_3.f returns for the failed result.
            throw i.k.d.a_2.a_3.f(result);
        }

        /**
         * Builder bits 1 and 2 are copied as they are and bit 8 becomes bit 4; builder bits 15
         * give result bits 1 | 2 | 4 = 7. Values are copied even when their bits are clear.
         */
        public ConnectionEvent buildPartial() {
            ConnectionEvent result = new ConnectionEvent(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            ConnectionEvent.setTimestamp(result, this.timestamp_);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            ConnectionEvent.setConnectType(result, this.connectType_);
            // The owned list is wrapped read-only and bit 4 is cleared (-5 is ~4), so the builder
            // and the message share the list until the next addItems copies it; builder bits 15
            // are left as 11.
            if ((this.bitField0_ & 4) == 4) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0_ &= -5;
            }
            ConnectionEvent.setItems(result, this.items_);
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 4;
            }
            ConnectionEvent.setText(result, this.text_);
            ConnectionEvent.setBitField0(result, to_bitField0_);
            return result;
        }

        /**
         * Present scalar fields go through the setters, which also set their bits; text is copied
         * as stored, either String or i.k.d.c.
         */
        public Builder mergeFrom(ConnectionEvent other) {
            if (other == ConnectionEvent.getDefaultInstance()) {
                return this;
            }
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            if (other.hasConnectType()) {
                setConnectType(other.getConnectType());
            }
            if (!ConnectionEvent.getItemsList(other).isEmpty()) {
                // An empty builder adopts the other list directly and clears bit 4, so a later
                // addItems copies it instead of changing other's list.
                if (this.items_.isEmpty()) {
                    this.items_ = ConnectionEvent.getItemsList(other);
                    this.bitField0_ &= -5;
                } else {
                    // Otherwise the builder's list is made writable first, and the other list's
                    // items are appended after the existing ones.
                    ensureItemsIsMutable();
                    this.items_.addAll(ConnectionEvent.getItemsList(other));
                }
            }
            if (other.hasText()) {
                this.bitField0_ |= 8;
                this.text_ = ConnectionEvent.getText(other);
            }
            return this;
        }
    }
}
