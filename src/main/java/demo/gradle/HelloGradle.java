/*
 * Finds dictionary words within a given edit distance of a query word and returns them as a JSON
 * string keyed by that query. Each call reads the serialized dictionary from the working folder
 * and builds a new transducer over it. The transducer then yields a term and a distance for each
 * match. main builds a sample request and prints the result.
 */
package demo.gradle;

import com.github.liblevenshtein.collection.dictionary.SortedDawg;
import com.github.liblevenshtein.serialization.ProtobufSerializer;
import com.github.liblevenshtein.serialization.Serializer;
import com.github.liblevenshtein.transducer.Algorithm;
import com.github.liblevenshtein.transducer.Candidate;
import com.github.liblevenshtein.transducer.ITransducer;
import com.github.liblevenshtein.transducer.factory.TransducerBuilder;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelloGradle {

	private static final Logger log = LoggerFactory.getLogger(HelloGradle.class);


	/**
	 * Both "query" and "max_dist" must be strings; a missing or non-numeric "max_dist" makes
	 * parseInt throw.
	 */
	public static String getCandidates(JSONObject jobj) throws Exception{

		Path serializedDictionaryPath; // path to file, relative to the working folder
		serializedDictionaryPath = Paths.get("wordsEn.protobuf.bytes");

		final SortedDawg dictionary;
        try (final InputStream stream = Files.newInputStream(serializedDictionaryPath)) {            
            final Serializer serializer = new ProtobufSerializer();
            dictionary = serializer.deserialize(SortedDawg.class, stream);
        }

		// TRANSPOSITION counts a swap of two adjacent letters as one edit rather than two.
		ITransducer<Candidate> transducer = new TransducerBuilder()
		        .dictionary(dictionary)
		        .algorithm(Algorithm.TRANSPOSITION)
		        .defaultMaxDistance(Integer.parseInt((String) jobj.get("max_dist")))
		        .includeDistance(true)
		        .build();
		
		String queryTerm = (String) jobj.get("query");
		
		JSONObject candidates = new JSONObject(); 
		JSONArray jarray = new JSONArray();    		    		
		
		// each entry is a [term, distance] pair
		for (final Candidate candidate : transducer.transduce(queryTerm)) {    			
			JSONArray ja = new JSONArray();
			ja.add(candidate.term());
			ja.add(candidate.distance());
			jarray.add(ja);
		}
		
		// The result looks like {"<query>":[[term,distance],...]}, with pairs in the order the
		// transducer yields them.
		candidates.put(queryTerm, jarray);        
			
		return candidates.toJSONString();
	}




	/**
	 * @param args the command line arguments
	 */
    public static void main(String[] args) throws Exception{
    	
    	JSONObject obj = new JSONObject();
		obj.put("query", "cyclon");
		obj.put("max_dist","2");
    	System.out.println(getCandidates(obj));
    }
    
}
