package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encoded as the integer value, so TX is written as 46 and read back from 46.
 */
enum class LicenseState(val value: Int) {

	/*
	 * Alabama
	*/
	AL(0),
	/*
	 * Alaska
	*/
	AK(1),
	/*
	 * Arizona
	*/
	AZ(2),
	/*
	 * Arkansas
	*/
	AR(3),
	/*
	 * California
	*/
	CA(4),
	CZ(5),
	/*
	 * Colorado
	*/
	CO(6),
	/*
	 * Connecticut
	*/
	CT(7),
	/*
	 * Delaware
	*/
	DE(8),
	/*
	 * District of Columbia
	*/
	DC(9),
	/*
	 * Florida
	*/
	FL(10),
	/*
	 * Georgia
	*/
	GA(11),
	/*
	 * Guam
	*/
	GU(12),
	/*
	 * Hawaii
	*/
	HI(13),
	/*
	 * Idaho
	*/
	ID(14),
	/*
	 * Illinois
	*/
	IL(15),
	/*
	 * Indiana
	*/
	IND(16),
	/*
	 * Iowa
	*/
	IA(17),
	/*
	 * Kansas
	*/
	KS(18),
	/*
	 * Kentucky
	*/
	KY(19),
	/*
	 * Louisiana
	*/
	LA(20),
	/*
	 * Maine
	*/
	ME(21),
	/*
	 * Maryland
	*/
	MD(22),
	/*
	 * Massachusetts
	*/
	MA(23),
	/*
	 * Michigan
	*/
	MI(24),
	/*
	 * Minnesota
	*/
	MN(25),
	/*
	 * Mississippi
	*/
	MS(26),
	/*
	 * Missouri
	*/
	MO(27),
	/*
	 * Montana
	*/
	MT(28),
	/*
	 * Nebraska
	*/
	NE(29),
	/*
	 * Nevada
	*/
	NV(30),
	/*
	 * New Hampshire
	*/
	NH(31),
	/*
	 * New Jersey
	*/
	NJ(32),
	/*
	 * New Mexico
	*/
	NM(33),
	/*
	 * New York
	*/
	NY(34),
	/*
	 * North Carolina
	*/
	NC(35),
	/*
	 * North Dakota
	*/
	ND(36),
	/*
	 * Ohio
	*/
	OH(37),
	/*
	 * Oklahoma
	*/
	OK(38),
	/*
	 * Oregon
	*/
	OR(39),
	/*
	 * Pennsylvania
	*/
	PA(40),
	/*
	 * Puerto Rico
	*/
	PR(41),
	/*
	 * Rhode Island
	*/
	RI(42),
	/*
	 * South Carolina
	*/
	SC(43),
	/*
	 * South Dakota
	*/
	SD(44),
	/*
	 * Tennessee
	*/
	TN(45),
	/*
	 * Texas
	*/
	TX(46),
	/*
	 * Utah
	*/
	UT(47),
	/*
	 * Vermont
	*/
	VT(48),
	/*
	 * US Virgin Islands
	*/
	VI(49),
	/*
	 * Virginia
	*/
	VA(50),
	/*
	 * Washington
	*/
	WA(51),
	/*
	 * West Virginia
	*/
	WV(52),
	/*
	 * Wisconsin
	*/
	WI(53),
	/*
	 * Wyoming
	*/
	WY(54),
	/*
	 * Unknown
	*/
	UNKNOWN(55);

	object Lookup {
		/**
		 * Values must stay unique, because toMap keeps the last pair for a repeated key and a
		 * duplicate would hide the earlier constant.
		 */
		val byValue = values().map { it.value to it }.toMap()

		object Serializer : KSerializer<LicenseState?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): LicenseState? {
				var state: LicenseState? = null
				// A NumberFormatException during decoding also yields null.
				try {
					// A value outside 0..55, such as 56, yields null rather than UNKNOWN. UNKNOWN
					// is produced only from an explicit 55.
					state = byValue.get(decoder.decodeInt())
				} catch (e: NumberFormatException) {
				}
				return state;
			}

			fun encodeValue(encoder: Encoder, state: LicenseState?) {
				// Nothing is encoded for a null state.
				if (state != null) {
					encoder.encodeInt(state.value)
				}
			}

			override fun serialize(encoder: Encoder, state: LicenseState?) = encodeValue(encoder, state)
		}
	}

	companion object
}
