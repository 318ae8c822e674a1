/*
 * Wraps the BasicMoodboardInfo GraphQL query for Apollo's runtime. The ids list is the only
 * variable and is written as a JSON array of ints, and the companion holds the minified query
 * text. Responses are read top-down: Data.invoke reads the moodboards list and hands each element
 * to Moodboard.invoke, which reads its owners through Owner.invoke. Each class keeps a
 * RESPONSE_FIELDS array whose indexes tie its reader to its marshaller, so both must change
 * together, and every parse overload funnels into SimpleOperationResponseParser.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvono.behancefoundation.type.CustomType
import com.telvono.behancefoundation.type.MoodboardContainsType
import com.telvono.behancefoundation.type.SearchResultFilter
import com.telvono.behancefoundation.type.SearchType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/** Names and owners of the moodboards with the given ids (GraphQL operation BasicMoodboardInfo). */
data class BasicMoodboardInfoQuery(
  val ids: List<Int>
) : Query<BasicMoodboardInfoQuery.Data, BasicMoodboardInfoQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // ids [3, 7] gives {ids=[3, 7]}. An empty list still yields the key, holding an empty list,
    // because ids is a required variable.
    override fun valueMap(): Map<String, Any?> = mapOf("ids" to ids)

    // Writes ids as a JSON array with one writeInt per element, in list order. Duplicates are sent
    // as given.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeList("ids") { listItemWriter ->
        ids.forEach { listItemWriter.writeInt(it) }
      }
    }
  }

  /**
   * The operation id is the plain name BasicMoodboardInfo, not a hash of the document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this to get the mapper for the response's data object, and a new mapper is made
   * on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = RootDataFieldMapper()

  /**
   * All four parse overloads lead here. The parser reads the data part through this query's mapper
   * and returns it in a Response together with any GraphQL errors.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean no persisted-query extension is added and the full document
   * text is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result. moodboards is optional and its entries may be null, so callers have to
   * check each one.
   */
  data class Data(
    val moodboards: List<Moodboard?>?
  ) : Operation.Data {
    // Writes each moodboard through its own marshaller. A null entry is written as a null object,
    // and a null list is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.moodboards) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("moodboards", "moodboards", null, true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readList visits each array element and builds a Moodboard from it. A null array gives
        // null and a null element stays null in the list.
        val moodboards = readList<Moodboard>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Moodboard> { reader ->
            Moodboard(reader)
          }
        }
        Data(
          moodboards = moodboards
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One moodboard: a required id, an optional name and an optional list of owners.
   */
  data class Moodboard(
    val __typename: String = "Moodboard",
    val id: Int,
    val name: String?,
    val owners: List<Owner?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Moodboard.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Moodboard.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Moodboard.name)
      writer.writeList(RESPONSE_FIELDS[3], this@Moodboard.owners) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("owners", "owners", null, true, null))

      operator fun invoke(reader: ResponseReader): Moodboard = reader.run {
        // __typename and id are non-optional in RESPONSE_FIELDS, so !! throws when either is null
        // and the board is not built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])
        // Owners are read element by element through Owner.invoke, with the same null rules as the
        // outer list.
        val owners = readList<Owner>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Owner> { reader ->
            Owner(reader)
          }
        }
        Moodboard(
          __typename = __typename, id = id, name = name, owners = owners
        )
      }

      fun Mapper(): ResponseFieldMapper<Moodboard> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A moodboard owner with only an id and displayName. It is a separate type from
   * ImageSearchQuery.Owner, which also carries images.
   */
  data class Owner(
    val __typename: String = "Owner",
    val id: Int,
    val displayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Owner.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Owner.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Owner.displayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null))

      /**
       * {"__typename":"Owner","id":5,"displayName":null} gives Owner(id=5, displayName=null),
       * while a null id throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): Owner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val displayName = readString(RESPONSE_FIELDS[2])
        Owner(
          __typename = __typename, id = id, displayName = displayName
        )
      }

      fun Mapper(): ResponseFieldMapper<Owner> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "BasicMoodboardInfo"

    /**
     * The ${'$'} templates put literal dollar signs into the text, trimMargin drops each line up
     * to its bar, and minify squeezes out the whitespace. All of this runs once, when the
     * companion loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query BasicMoodboardInfo(${'$'}ids: [Int!]!) {
      |  moodboards(ids: ${'$'}ids) { __typename id name owners { __typename id displayName } }
      |}
      """.trimMargin()
    )

    /**
     * The name matches the query keyword in QUERY_DOCUMENT and OPERATION_ID.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BasicMoodboardInfo"
    }
  }
}
